/*
 * The test writes two solid-colour PNGs to the cache, lists their paths through the fake media
 * store MediaPictures, and picks both through the image selector on the pendulums' picture effect
 * screen. After Apply, it checks the stored preference and that one canvas frame shows both
 * colours. sPictures is shared static state that the provider reads on each query, so it must be
 * set before the selector looks for pictures. pick waits for the selector's worker thread and
 * returns each pick to the screen by hand.
 */
package launcher.pie.launcher.liveEffect;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.backHome;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.canvasFrame;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.openChooser;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.opened;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.gallery.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.QueryOnlyProvider;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEffectSettingActivityTest {
    /** The device's pictures, as its media store lists them. */
    public static String[] sPictures;

    /**
     * Whatever uri, projection, selection or sort order is asked for, each query returns one DATA
     * row per entry of sPictures, in array order.
     */
    public static class MediaPictures extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            for (String path : sPictures) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }
    }

    /**
     * A paid user's pendulums open the picture effect screen; two of the device's pictures picked
     * through the image selector are stored for the effect on Apply and hang as its balls over the
     * workspace.
     */
    @Test
    public void twoPicturesPickedHangOverWorkspace() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // The paid flag is stored before the chooser opens, since the test is about a paid user.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("is_purchased", true).commit();
        sPictures = new String[] {picture(launcher, "red.png", Color.RED), picture(launcher, "blue.png", Color.BLUE)};
        // Registering under MediaStore.AUTHORITY routes the selector's media queries to
        // MediaPictures.
        Robolectric.setupContentProvider(MediaPictures.class, MediaStore.AUTHORITY);
        // The image-read permission is granted ahead of time, so no permission request interrupts
        // the selector.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openChooser(launcher);
        tapTile(launcher, 2, 4); // pendulums
        // opened pauses the launcher and returns the screen it started.
        PictureEffectSettingActivity screen = opened(launcher);

        pick(screen, 0);
        pick(screen, 1);
        // Each pick adds one entry to the screen's picture row, so two picks give two children.
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.picture_effect_pictures)).getChildCount());
        HomeTouch.tap(screen.findViewById(R.id.live_effect_apply));
        backHome(launcher, screen);

        // Apply stores the paths in pick order, joined by a semicolon, under the pendulums' own
        // key.
        assertEquals(sPictures[0] + ";" + sPictures[1], PreferenceManager.getDefaultSharedPreferences(launcher)
                .getString("pref_picture_effect_picture_path_pendulums", null));
        Bitmap frame = canvasFrame(launcher);
        // Exact colour matches are found because the PNGs are lossless and solid; more than zero
        // of each shows both pictures were drawn.
        assertTrue(count(frame, Color.RED) > 0);
        assertTrue(count(frame, Color.BLUE) > 0);
    }

    /** Add picture, then a tap on the picture in the selector's grid; the pick comes back to the screen. */
    private static void pick(PictureEffectSettingActivity screen, int position) throws InterruptedException {
        HomeTouch.tap(screen.findViewById(R.id.picture_effect_add));
        ImageSelectorActivity selector = HomeTouch.nextStarted(screen);
        ViewGroup grid = selector.findViewById(R.id.image_selector_grid);
        // Polls up to 100 times with 20 ms sleeps, about two seconds, and stops early once the
        // grid has a cell per picture.
        for (int i = 0; i < 100 && grid.getChildCount() < sPictures.length; i++) {
            Thread.sleep(20); // the selector queries the pictures on a worker thread
            ShadowLooper.idleMainLooper();
        }
        HomeTouch.tap(grid.getChildAt(position));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // a grid takes the tap once its pressed state has shown
        assertTrue(selector.isFinishing());
        // The selector's own intent stands in for the request when its result code and data are
        // handed to the screen.
        shadowOf(screen).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(),
                shadowOf(selector).getResultIntent());
    }

    private static String picture(Launcher launcher, String name, int color) throws Exception {
        // A 100 by 100 bitmap erased to one colour is written as PNG into the cache directory; its
        // path is what the media store lists.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(launcher.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static int count(Bitmap bitmap, int color) {
        int count = 0;
        // Only every second pixel on both axes is sampled, a quarter of the frame, which is enough
        // to find each colour.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }
}
