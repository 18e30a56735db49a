/*
 * Robolectric tests that apply choices made in the picker (colour sets, the icon stroke, the icon
 * shape, the app grid and the icon back) and check that the launcher's hotseat and drawer icons,
 * its preferences and its workspace follow them. A typical test installs one app, launches the
 * launcher, renders the first hotseat icon, opens the picker through Settings, clicks option tiles
 * by section index, applies, and renders the icon again to compare with sameAs, so that any pixel
 * change counts. The public static helpers here are also used by the other picker and DIY tests: a
 * local HTTP server for the icon marks whose address goes into the default preferences, the path
 * from Settings to the picker, apply with its waits, and a bounded polling loop that idles the
 * main looper.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.customization.model.stroke.IconStrokeOption;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.ItemInfoWithIcon;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.WallpaperManagerShadow;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ColorOptionsManager;

/**
 * Native graphics is set for the whole class so that drawing icons into bitmaps gives real pixels,
 * which the sameAs comparisons and pixel reads depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerApplyTest {
    private HttpServer server;

    @Before
    public void serveResources() throws Exception {
        // Two named marks in place of the empty list used by CustomizationPickerActivityTest.
        server = serveResources("[{\"name\":\"Crown\"},{\"name\":\"Star\"}]");
    }

    @After
    public void stop() {
        server.stop(0);
        WallpaperManagerShadow.reset();
    }

    /** The resource server on this machine (the picker's icon marks), named by pref_request_base_url. */
    public static HttpServer serveResources(String marks) throws Exception {
        byte[] body = marks.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below to build the URL; a
        // backlog of 0 leaves the backlog to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/themed_icon.json", exchange -> {
            // The content length is sent exactly, taken from the byte array, before the body is
            // written; the stream is closed by try-with-resources, which ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the preference synchronously, so the URL is stored before the launcher or
        // the picker can read it; the URL ends in a slash for paths to be appended.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_request_base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        return server;
    }

    /** The picker, opened as the user does: the overview's Settings, then the "Customize icons" row. */
    public static CustomizationPickerActivity openPicker(Launcher launcher) {
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Customize icons");
        // Returns the activity that the Settings screen started after the row was clicked.
        return HomeTouch.nextStarted(settings);
    }

    /** The option tiles of the picker's section at that place. */
    static ViewGroup options(CustomizationPickerActivity picker, int section) {
        // The index is the child order in the section container; in the title order asserted by
        // CustomizationPickerActivityTest, 2 is "Icon colors", 3 "Icon stroke", 5 "Icon back" and
        // 6 "App grid".
        return ((ViewGroup) picker.findViewById(R.id.section_container)).getChildAt(section).findViewById(R.id.section_options);
    }

    /** Applies the picker's choices (the colours on their executor) and lets the launcher follow them. */
    public static void apply(CustomizationPickerActivity picker) throws Exception {
        picker.findViewById(R.id.action_apply_theme).performClick();
        // get blocks until the executor has reached an empty task submitted after the click, and
        // throws TimeoutException after five seconds.
        ColorOptionsManager.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        // Runs the main-thread work that the click and the colour work posted, so the launcher's
        // icons are redrawn before the caller reads them.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until done holds, for at most five seconds (for work on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // System.nanoTime is used for the deadline because it is not affected by wall-clock
        // changes.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        // Being a do-while, the loop sleeps and idles at least once even when done already holds.
        do {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean() && System.nanoTime() < end);
    }

    /** The picture of the first icon of the home screen's hotseat. */
    public static Bitmap homeIcon(Launcher launcher) {
        // Cell (0, 0) of the hotseat's layout; compound drawables come as left, top, right and
        // bottom, so index 1 is the icon drawn above the label.
        Drawable icon = ((TextView) launcher.getHotseat().getLayout().getChildAt(0, 0)).getCompoundDrawables()[1];
        // The bitmap takes the drawable's bounds; a drawable with zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(icon.getBounds().width(), icon.getBounds().height(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(picture));
        return picture;
    }

    @Test
    public void coloursAndStrokeAppliedInThePickerRedrawTheHomeAndDrawerIcons() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        Bitmap before = homeIcon(launcher);
        // Read before the picker is opened so the drawer icon can be compared with the one after
        // apply.
        Bitmap drawerBefore = launcher.getModel().mBgAllAppsList.data.get(0).iconBitmap;
        CustomizationPickerActivity picker = openPicker(launcher);
        // a preset colour set (after the sets built on the wallpaper's colours) and the white rim
        options(picker, 2).getChildAt(5).performClick();
        options(picker, 3).getChildAt(1).performClick();
        apply(picker);

        // A successful apply finishes the picker.
        assertTrue(picker.isFinishing());
        Bitmap after = homeIcon(launcher);
        assertFalse(before.sameAs(after));
        AppInfo mail = launcher.getModel().mBgAllAppsList.data.get(0);
        assertFalse(drawerBefore.sameAs(mail.iconBitmap));
        // The chosen stroke is stored as JSON under icon_stroke_name and is read back with Gson
        // into the same option class.
        IconStrokeOption stroke = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(launcher).getString("icon_stroke_name", null), IconStrokeOption.class);
        assertEquals(0xFFFFFFFF, stroke.strokeColor);

        // opened again, the picker starts from the applied stroke
        CustomizationPickerActivity again = openPicker(launcher);
        // The reopened picker reads the saved stroke and selects its tile without any click.
        assertTrue(options(again, 3).getChildAt(1).isSelected());
    }

    @Test
    public void colourSetsThatDifferInTheirIconColoursGiveDifferentHomeIcons() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        CustomizationPickerActivity picker = openPicker(launcher);
        options(picker, 2).getChildAt(0).performClick();
        apply(picker);
        Bitmap first = homeIcon(launcher);
        picker = openPicker(launcher);
        options(picker, 2).getChildAt(5).performClick();
        apply(picker);
        assertFalse(first.sameAs(homeIcon(launcher)));
    }

    @Test
    public void shapeChosenInThePickerReshapesTheHomeIcons() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        // A full opaque square icon.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setUnbadgedApplicationIcon("com.example.mail", new ColorDrawable(Color.BLUE));
        Launcher launcher = (Launcher) Start.launch("", "");
        Bitmap before = homeIcon(launcher);
        CustomizationPickerActivity picker = openPicker(launcher);
        // Searches section 3's view tree for the first view whose text is "teardrop"; the option
        // is a CheckBox, as the next assertion shows.
        View teardrop = withText(((ViewGroup) picker.findViewById(R.id.section_container)).getChildAt(3), "teardrop");
        teardrop.performClick();
        assertTrue(((CheckBox) teardrop).isChecked());
        apply(picker);

        assertEquals("teardrop", LauncherHelper.getIconShape().toString());
        assertFalse(before.sameAs(homeIcon(launcher)));
        // The teardrop rounds the top left corner away and keeps the bottom right one.
        Bitmap icon = ((ItemInfoWithIcon) launcher.getHotseat().getLayout().getChildAt(0, 0).getTag()).iconBitmap;
        assertEquals(0, Color.alpha(icon.getPixel(1, 1)));
        // A point at 90% of the width and height, for example (90, 90) on a 100 px icon, must stay
        // mostly opaque (alpha above 200 of 255).
        assertTrue(Color.alpha(icon.getPixel(icon.getWidth() * 9 / 10, icon.getHeight() * 9 / 10)) > 200);
    }

    @Test
    public void gridAndIconBackChosenInThePickerReachTheHomeScreen() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        Bitmap before = homeIcon(launcher);
        CustomizationPickerActivity picker = openPicker(launcher);
        // the launcher's grids, the one in use chosen; a pick is the home screen's grid at once
        ViewGroup grids = options(picker, 6);
        // The expected order of the grid tiles' labels; tile 0 is the grid in use before any pick.
        assertEquals("[5x4, 6x4, 5x5, 6x5]", texts(grids));
        assertTrue(grids.getChildAt(0).isSelected());
        grids.getChildAt(3).performClick();
        // No apply is needed: idling the main looper is enough for the grid pick to reach the
        // workspace.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        // Tile 3 is "6x5" and gives 5 columns and 6 rows, so the label reads as rows by columns.
        assertEquals(5, page.getCountX());
        assertEquals(6, page.getCountY());

        // the icon backs of the launcher's theme; the second one chosen is the one its icons are drawn on
        ViewGroup backs = options(picker, 5);
        // The icon back tiles appear asynchronously, so this waits until both are there.
        waitFor(() -> backs.getChildCount() == 2);
        assertEquals("[iconback_round, iconback_square]", texts(backs));
        backs.getChildAt(1).performClick();
        apply(picker);
        assertFalse(before.sameAs(homeIcon(launcher)));
    }

    /**
     * Every tile is cast to TextView, so a tile of any other view type would throw
     * ClassCastException.
     */
    private static String texts(ViewGroup tiles) {
        java.util.ArrayList<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            texts.add(((TextView) tiles.getChildAt(i)).getText().toString());
        }
        return texts.toString();
    }

    /** The view under root that shows this text. */
    static View withText(View root, String text) {
        // Depth-first: the root itself is checked first, then its children in order, and the first
        // match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof test in the loop condition gives zero iterations for a view that is not a
        // ViewGroup, so a leaf that does not match returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
