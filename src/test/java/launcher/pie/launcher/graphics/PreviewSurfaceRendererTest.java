package launcher.pie.launcher.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PreviewSurfaceRendererTest.ShadowWallpaperManagerSdk35.class)
public class PreviewSurfaceRendererTest {

    /**
     * Robolectric's own WallpaperManager shadow names a class that SDK 35 lacks
     * (android.app.wallpaper.WallpaperDescription), so the manager can't load; this one reports no
     * wallpaper colours, as with no wallpaper set.
     */
    @Implements(WallpaperManager.class)
    public static class ShadowWallpaperManagerSdk35 {
        @Implementation
        protected WallpaperColors getWallpaperColors(int which) {
            return null;
        }
    }

    @Test
    public void previewDrawsHomeScreenIconsIntoBitmap() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setUnbadgedApplicationIcon("com.example.mail", new ColorDrawable(Color.BLUE));
        Launcher launcher = (Launcher) Start.launch("", "");
        Bitmap[] preview = new Bitmap[1];
        new PreviewSurfaceRenderer(launcher, bitmap -> preview[0] = bitmap).loadAsync();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(preview[0]);
        DeviceProfile dp = launcher.mDeviceProfile;
        assertEquals(dp.widthPx, preview[0].getWidth());
        assertEquals(dp.heightPx, preview[0].getHeight());
        int drawn = 0;
        for (int y = 0; y < preview[0].getHeight(); y += 2) {
            for (int x = 0; x < preview[0].getWidth(); x += 2) {
                if (preview[0].getPixel(x, y) == Color.BLUE) {
                    drawn++;
                }
            }
        }
        assertTrue(drawn > 100);
    }
}
