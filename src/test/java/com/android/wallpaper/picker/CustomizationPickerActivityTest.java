/*
 * Robolectric tests that open the customization picker from a freshly launched launcher, with the
 * wallpaper manager shadowed, and check what it shows and does: the order of its sections and the
 * colour sets it derives from the wallpaper's colours, the size and drawing of the wallpaper
 * preview bar, swipe scrolling between that bar and the sections, and setting a recommended
 * wallpaper on both screens. Each test starts a local resource server with an empty mark list
 * through PickerApplyTest.serveResources and reaches the picker through
 * PickerApplyTest.openPicker. The after hook stops that server and clears the shadow's static
 * state, so colours, bitmaps and flags set in one test do not reach the next.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorSectionController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.WallpaperManagerShadow;

import unnamed.PaletteStyle;
import unnamed.SchemeColorOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shadow named here takes the place of the framework wallpaper manager, so the colours a test
 * sets and the bitmap and flags it reads are static fields on WallpaperManagerShadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class CustomizationPickerActivityTest {
    /**
     * Kept between the hooks only so the after hook can stop the server this test started; the
     * picker finds it through the base URL preference that serveResources writes.
     */
    private HttpServer server;

    @Before
    public void serveResources() throws Exception {
        // An empty JSON array, so the icon mark list the picker fetches has no entries in these
        // tests.
        server = PickerApplyTest.serveResources("[]");
    }

    @After
    public void clearWallpaper() {
        server.stop(0);
        // The shadow's fields are static and live across tests in the same run, so without this
        // reset a wallpaper or colours set here would still be present in the next test.
        WallpaperManagerShadow.reset();
    }

    @Test
    public void pickerOpensWithItsSectionsAndColoursFromTheWallpaper() throws Exception {
        int primary = 0xFFC62828, secondary = 0xFF1565C0, tertiary = 0xFF2E7D32;
        // Set before the launcher starts, so that the picker reads these three colours as the
        // wallpaper's colours when it builds its colour sets.
        WallpaperManagerShadow.colors = new WallpaperColors(Color.valueOf(primary), Color.valueOf(secondary), Color.valueOf(tertiary));
        CustomizationPickerActivity picker = PickerApplyTest.openPicker((Launcher) Start.launch("", ""));

        ViewGroup sections = picker.findViewById(R.id.section_container);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            TextView title = section.findViewById(R.id.section_title);
            // A section with no title view is recorded by its class's simple name, which is why
            // two entries in the expected list below are class names and not titles.
            titles.add(title != null ? title.getText().toString() : section.getClass().getSimpleName());
        }
        assertEquals("[WallpaperRecommendSectionView, Icon pack, Icon colors, Icon stroke, IconDecoratorSectionView, Icon back, App grid]", titles.toString());
        assertTrue(picker.findViewById(R.id.wallpaper_preview_image).getWidth() > 0);
        RecyclerView recommended = picker.findViewById(R.id.internal_wallpaper_rv);
        assertTrue(recommended.getAdapter().getItemCount() > 0);

        // colour sets: the wallpaper's three seed colours in the four palette styles, then four built on
        // the wallpaper's colours, a custom one, ten presets; each shown
        CustomizationPickerFragment fragment = (CustomizationPickerFragment) picker.getSupportFragmentManager().getFragments().get(0);
        ColorSectionController colors = null;
        // Finds the colour section among the fragment's section controllers; if several matched,
        // the loop would keep the last one.
        for (Object section : fragment.mSections) {
            if (section instanceof ColorSectionController) {
                colors = (ColorSectionController) section;
            }
        }
        // The count follows from the comment above: 3 seeds × 4 styles = 12, plus 4 sets built on
        // the wallpaper's colours = 16, plus 1 custom = 17, plus 10 presets = 27.
        assertEquals(27, colors.options.size());
        // Child 2 of the section container is the "Icon colors" section in the title order
        // asserted above, and it shows one tile per option.
        assertEquals(27, ((ViewGroup) sections.getChildAt(2).findViewById(R.id.section_options)).getChildCount());
        PaletteStyle[] styles = {PaletteStyle.TONAL_SPOT, PaletteStyle.SPRITZ, PaletteStyle.VIBRANT, PaletteStyle.EXPRESSIVE};
        int[] seeds = {primary, secondary, tertiary};
        // Option i pairs style i % 4 with seed i / 4; for example i = 6 is VIBRANT on the
        // secondary seed and i = 11 is EXPRESSIVE on the tertiary seed.
        for (int i = 0; i < 12; i++) {
            SchemeColorOption scheme = (SchemeColorOption) colors.options.get(i);
            assertEquals(styles[i % 4], scheme.mStyle);
            assertEquals(seeds[i / 4], scheme.mLightColorScheme.getSeedColor());
        }
        // Indices 12 to 15 are the four sets built on the wallpaper's colours, since the twelve
        // seed-and-style schemes take 0 to 11; this checks the last of them.
        ColorCustomOption fromWallpaper = (ColorCustomOption) colors.options.get(15);
        // the wallpaper's own colours on a light card; those too close in contrast are lightened/darkened
        assertArrayEquals(new int[] {primary}, fromWallpaper.getForegroundColors().get(0).getColors());
        // Only the first foreground colour is pinned to the exact primary value; the count of
        // three gives one foreground entry per wallpaper colour.
        assertEquals(3, fromWallpaper.getForegroundColors().size());
        assertArrayEquals(new int[] {0xFFF8F9FC}, fromWallpaper.getBackgroundColors().get(0).getColors());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstScreenShowsTheWallpaperPreviewInTheBarSizedForIt() throws Exception {
        CustomizationPickerActivity picker = PickerApplyTest.openPicker((Launcher) Start.launch("", ""));
        View window = picker.getWindow().getDecorView();
        View bar = picker.findViewById(R.id.app_bar);
        View preview = picker.findViewById(R.id.home_preview);
        int[] at = new int[2];
        preview.getLocationInWindow(at);
        // under the toolbar, down to the bottom of the bar, on the first screen
        assertTrue(at[1] >= picker.findViewById(R.id.action_bar).getHeight());
        // The preview's bottom edge meets the bar's bottom edge; comparing with the bar's height
        // treats the bar as starting at the top of the window.
        assertEquals(bar.getHeight(), at[1] + preview.getHeight());
        // A bar shorter than the window leaves room for the sections below it on the first screen.
        assertTrue(bar.getHeight() < window.getHeight());
        // the card is drawn whole: its lower end as its middle
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        // Samples the preview's centre column at mid-height and again 20 px above its bottom; the
        // two pixels must be the same.
        int x = at[0] + preview.getWidth() / 2;
        assertEquals(drawn.getPixel(x, at[1] + preview.getHeight() / 2), drawn.getPixel(x, at[1] + preview.getHeight() - 20));
    }

    /** A finger on the picker that crosses the touch slop in small steps, goes on to y1 and stops before it lifts. */
    private static void swipe(CustomizationPickerActivity picker, float x, float y0, float y1) {
        HomeTouch.down(picker, x, y0);
        // The first move goes 20 px in the swipe's direction (signum gives +1 or −1), so the
        // finger passes the touch slop before the long move; for example, a swipe from 995 to 5
        // first moves to 975.
        HomeTouch.moveTo(picker, x, y0 + Math.signum(y1 - y0) * 20);
        HomeTouch.moveTo(picker, x, y1);
        // Advancing the main looper 300 ms and then repeating the move at the same point ends the
        // gesture with a finger that has stopped, which is the "stops before it lifts" of this
        // helper.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        HomeTouch.moveTo(picker, x, y1);
        HomeTouch.up(picker);
    }

    /**
     * A swipe up from the sections scrolls the wallpaper bar away (its content faded) and brings them up; a swipe
     * down at their top brings the bar back; a swipe up on the preview scrolls it away again.
     */
    @Test
    public void swipesScrollTheWallpaperBarAwayToTheSectionsAndBack() throws Exception {
        CustomizationPickerActivity picker = PickerApplyTest.openPicker((Launcher) Start.launch("", ""));
        View bar = picker.findViewById(R.id.app_bar);
        View toolbar = picker.findViewById(R.id.collapsing_toolbar);
        View sections = picker.findViewById(R.id.section_container);
        // The decor view's height gives the two ends of the full-height swipes below.
        int height = picker.getWindow().getDecorView().getHeight();
        int[] at = new int[2];
        sections.getLocationInWindow(at);
        int shown = at[1];
        // Before any swipe, the sections begin right at the bottom of the bar.
        assertEquals(bar.getHeight(), shown);
        float x = at[0] + sections.getWidth() / 2f;

        // Swipes up from 5 px above the window's bottom to 5 px below its top.
        swipe(picker, x, height - 5, 5);
        sections.getLocationInWindow(at);
        assertTrue(at[1] <= 0);
        // An alpha of 0 on the collapsing toolbar is the faded bar content.
        assertEquals(0f, toolbar.getAlpha(), 0f);

        // Swipes down from near the top to 1 px above the window's bottom, starting while the
        // sections are scrolled to the top.
        swipe(picker, x, 5, height - 1);
        sections.getLocationInWindow(at);
        // The sections must return exactly to their first position, and the toolbar to full alpha.
        assertEquals(shown, at[1]);
        assertEquals(1f, toolbar.getAlpha(), 0f);

        // Starts 5 px above the sections' first top, which is inside the bar, on the preview.
        swipe(picker, x, shown - 5, 5);
        sections.getLocationInWindow(at);
        // This swipe only has to bring the sections above a quarter of their first position; for
        // example, with shown = 800 they must end above y = 200.
        assertTrue(at[1] < shown / 4);
        assertEquals(0f, toolbar.getAlpha(), 0f);
    }

    @Test
    public void chosenRecommendedWallpaperIsSetOnBothScreens() throws Exception {
        CustomizationPickerActivity picker = PickerApplyTest.openPicker((Launcher) Start.launch("", ""));
        RecyclerView recommended = picker.findViewById(R.id.internal_wallpaper_rv);
        recommended.getChildAt(0).performClick();
        // the preview shows the built-in picture
        Drawable preview = ((ImageView) picker.findViewById(R.id.wallpaper_preview_image)).getDrawable();
        assertTrue(preview instanceof BitmapDrawable);
        // The same drawable resource, decoded here, is compared pixel by pixel with the preview's
        // bitmap through sameAs.
        Bitmap recommendedImage = BitmapFactory.decodeResource(picker.getResources(), R.drawable.wallpaper_recommend);
        assertTrue(recommendedImage.sameAs(((BitmapDrawable) preview).getBitmap()));
        picker.findViewById(R.id.action_apply_theme).performClick();
        // Idling the main looper lets the click's follow-up run, which shows the set-wallpaper
        // dialog looked up next by its tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        SetWallpaperDialogFragment dialog = (SetWallpaperDialogFragment) picker.getSupportFragmentManager().findFragmentByTag("set_wallpaper_dialog");
        View options = dialog.getDialog().getWindow().getDecorView();
        // no wallpaper file on the device yet: only lock and both are offered
        assertEquals(View.GONE, options.findViewById(R.id.set_home_wallpaper_button).getVisibility());
        options.findViewById(R.id.set_both_wallpaper_button).performClick();
        // Setting the wallpaper runs off the main thread: this polls every 50 ms, at most 40 times
        // (two seconds), until the shadow has received a bitmap, then idles the main looper for
        // any follow-up work.
        for (int i = 0; i < 40 && WallpaperManagerShadow.bitmap == null; i++) {
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Both flags ORed together means the home and lock screens were set by one call.
        assertEquals(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, WallpaperManagerShadow.which);
        assertTrue(recommendedImage.sameAs(WallpaperManagerShadow.bitmap));
    }
}
