/*
 * Drives the theme store end to end under Robolectric. Every test serves a config listing two
 * themes, Aurora and Pixel, plus one zip per theme from a local StoreServer, then opens the store
 * through the home screen and Settings as a user would. Taps on the latest page, the category
 * grid, the Mine tab and the filter popup are followed by waits that run the main looper, because
 * fetches and downloads finish on other threads and post back. Results are read from view
 * contents, stored preferences, sent broadcasts, files unpacked under BitmapUtils.baseDir and the
 * colour of the home screen's first hotseat icon.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.fragment.MineTabFragment;
import com.welrovan.theme.store.util.FlowLayout;

import com.welrovan.theme.store.fragment.ThemeTabFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.theme.LauncherThemeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.BitmapUtils;
import unnamed.ScreenMetrics;
import unnamed.ThemeProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeStoreTest {
    /**
     * The two %s slots take the theme zip URLs in order, Aurora first, so String.format needs
     * exactly two arguments. Only Pixel has is_prime set, which the refusal test relies on.
     * Aurora's Dark and Nature plus Pixel's Minimal make the three distinct category names the
     * category test waits for, with Minimal third.
     */
    static final String CONFIG = "{\"config_version\":3,\"themes\":["
            + "{\"theme_name\":\"Aurora\",\"theme_like\":5,\"category_name\":[\"Dark\",\"Nature\"],\"zip_url\":\"%s\"},"
            + "{\"theme_name\":\"Pixel\",\"theme_like\":9,\"is_prime\":true,\"category_name\":[\"Minimal\"],\"zip_url\":\"%s\"}]}";

    /**
     * Kept in a field so stopServer can stop it after each test, and so tests can read its asked
     * paths or remove one of its contexts.
     */
    private StoreServer server;

    /** The store's config and theme zips on this machine; each theme zip holds one file. */
    private StoreServer serveStore() throws Exception {
        // The constructor also points the store's config and content base URL preferences at this
        // server, so it has to run before the store is opened.
        server = new StoreServer();
        // The theme URLs depend on the server's port, which is chosen when the server is created,
        // so the config text is formatted here and not fixed in CONFIG.
        server.serve("Themes_cfg_cn.zip", StoreServer.zip("Themes_cfg_cn.txt",
                String.format(CONFIG, server.url("Aurora.zip"), server.url("Pixel.zip"))));
        // Red for Aurora and blue for Pixel, so the home icon colour shows which theme was applied
        // last.
        server.serve("Aurora.zip", theme(Color.RED));
        server.serve("Pixel.zip", theme(Color.BLUE));
        return server;
    }

    /** A theme zip whose appfilter gives the Mail app a picture of one colour. */
    private static byte[] theme(int color) throws Exception {
        // Filled with one solid colour, so the centre pixel that homeIconColor samples after the
        // launcher draws the icon can be compared to this colour.
        Bitmap picture = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the exact colour survives into the
        // zip.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Maps the Mail activity installed by the tests to the drawable name mail_icon, which
        // matches the mail_icon.png entry stored beside it in the zip.
        String appfilter = "<resources><item component=\"ComponentInfo{com.example.mail/com.example.mail.MainActivity}\""
                + " drawable=\"mail_icon\"/></resources>";
        // The Object varargs overload takes name and bytes in pairs, so the order here is name,
        // bytes, name, bytes.
        return StoreServer.zip("appfilter.xml", appfilter.getBytes(StandardCharsets.UTF_8), "mail_icon.png", png.toByteArray());
    }

    /** The colour at the centre of the home screen's first hotseat icon. */
    private static int homeIconColor(Launcher launcher) {
        // Cell (0, 0) of the hotseat must be a TextView, or the cast fails; index 1 of
        // getCompoundDrawables is the top drawable, where the icon sits.
        Drawable icon = ((TextView) launcher.getHotseat().getLayout().getChildAt(0, 0)).getCompoundDrawables()[1];
        // Sized to the drawable's bounds so draw paints the icon into the bitmap; zero-width or
        // zero-height bounds would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(icon.getBounds().width(), icon.getBounds().height(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(picture));
        // The centre pixel, away from edges and any masked corners of the icon shape; for a 96x96
        // icon that is (48, 48).
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    @After
    public void stopServer() {
        // These static flags are set by the first test to let the Pixel purchase through; clearing
        // them keeps the next test an unpaid user, as the prime refusal test needs.
        ScreenMetrics.purchased = false;
        KKStoreTabHostActivity.primeUser = false;
        // the launcher's theme read for this test's device
        LauncherThemeUtil.S_THEME_PKG = "";
        // Null if the StoreServer constructor threw before serveStore could store it.
        if (server != null) {
            server.close();
        }
    }

    /** The latest page's cell of the theme at position, once the fetched config shows there. */
    private static View latestCell(KKStoreTabHostActivity store, int position) throws Exception {
        // The store registers its theme tab fragment under the tag THEME.
        ThemeTabFragment theme = (ThemeTabFragment) store.getSupportFragmentManager().findFragmentByTag("THEME");
        RecyclerView grid = theme.latestView.list;
        // The grid fills only after the config fetch returns, so this waits for more than position
        // children: position 2, the cell after both themes, waits for three.
        StoreServer.waitFor(() -> grid.getChildCount() > position);
        return grid.getChildAt(position);
    }

    /** Taps the theme at position on the latest page and returns its download screen. */
    private static ThemeDownloadActivity openTheme(KKStoreTabHostActivity store, int position) throws Exception {
        // The tap goes to the cell's image view, which is the part that opens the theme.
        HomeTouch.tap(latestCell(store, position).findViewById(R.id.image_view));
        return HomeTouch.nextStarted(store);
    }

    @Test
    public void aThemeTapLeadsToItsDownloadAndEachThemeAppliedChangesTheHomeIcons() throws Exception {
        serveStore();
        Application app = RuntimeEnvironment.getApplication();
        // The Mail app matches the component named in each theme's appfilter, so its icon is the
        // one each theme replaces.
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        KKStoreTabHostActivity store = StoreServer.openStore(launcher);
        // Config order, so Aurora is at position 0 and Pixel at 1 on the latest page.
        for (String name : new String[]{"Aurora", "Pixel"}) {
            if (name.equals("Pixel")) {
                // the test's own purchase, behind the check
                ScreenMetrics.purchased = true;
                KKStoreTabHostActivity.primeUser = true;
            }
            ThemeDownloadActivity download = openTheme(store, name.equals("Aurora") ? 0 : 1);
            assertEquals(name, ((TextView) download.findViewById(R.id.theme_download_name)).getText().toString());
            HomeTouch.tap(download.downloadButton);
            // Waits for button state 2 while the zip is fetched on another thread; the file check
            // below follows it.
            StoreServer.waitFor(() -> download.downloadButton.getState() == 2);
            // The zip's mail_icon.png is unpacked into a folder named after the theme under
            // BitmapUtils.baseDir.
            assertTrue(new File(BitmapUtils.baseDir + name, "mail_icon.png").isFile());

            // A second tap on the same button applies the theme, as the preference and broadcast
            // checks below confirm.
            HomeTouch.tap(download.downloadButton);
            assertEquals("com.welrovan.theme." + name, PreferenceManager.getDefaultSharedPreferences(app)
                    .getString("pref_theme_package_name", null));
            assertEquals(name, PreferenceManager.getDefaultSharedPreferences(app).getString("theme_file_name", null));
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Only the last broadcast is checked, so intents left from the Aurora pass do not
            // affect the Pixel pass.
            Intent apply = sent.get(sent.size() - 1);
            assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", apply.getAction());
            assertEquals("com.welrovan.theme." + name, apply.getStringExtra("EXTRA_THEME_PKG"));
            // Applying finishes the download screen, which returns to the store for the next loop
            // pass.
            assertTrue(download.isFinishing());
            int color = name.equals("Aurora") ? Color.RED : Color.BLUE;
            // Waited for because the launcher updates its icons after the apply; the Pixel pass
            // expects blue, so the second theme replaces the first.
            StoreServer.waitFor(() -> homeIconColor(launcher) == color);
        }
    }

    /** Downloads the theme at position of the latest page and applies it by the download screen's button. */
    private static void downloadAndApply(KKStoreTabHostActivity store, int position) throws Exception {
        // Same steps as the first test without its checks: open, download, wait for state 2, then
        // tap again to apply.
        ThemeDownloadActivity download = openTheme(store, position);
        HomeTouch.tap(download.downloadButton);
        StoreServer.waitFor(() -> download.downloadButton.getState() == 2);
        HomeTouch.tap(download.downloadButton);
    }

    /** The Mine tab, tapped, and its theme list. */
    private static ListView mineThemes(KKStoreTabHostActivity store) {
        // Tapping the Mine tab first makes its fragment exist before the lookup by the tag MINE.
        HomeTouch.tap(store.findViewById(R.id.store_tab_mine));
        MineTabFragment mine = (MineTabFragment) store.getSupportFragmentManager().findFragmentByTag("MINE");
        return mine.themeView.findViewById(R.id.theme_list);
    }

    @Test
    public void aThemeChosenInMineChangesTheHomeIcons() throws Exception {
        serveStore();
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        // Read before any theme is applied, so the last wait can compare against the launcher's
        // own icon.
        int defaultColor = homeIconColor(launcher);
        KKStoreTabHostActivity store = StoreServer.openStore(launcher);
        downloadAndApply(store, 0);
        StoreServer.waitFor(() -> homeIconColor(launcher) == Color.RED);

        // Row 0 of Mine's theme list comes before any downloaded theme; choosing it brings back
        // the colour read before Aurora was applied.
        HomeTouch.tapItem(mineThemes(store).getChildAt(0));
        StoreServer.waitFor(() -> homeIconColor(launcher) == defaultColor);
    }

    @Test
    public void aThemeAppliedWhileMineIsOpenJoinsItsListTicked() throws Exception {
        serveStore();
        KKStoreTabHostActivity store = StoreServer.openStore();
        ListView themes = mineThemes(store);
        // With nothing downloaded the list holds one row.
        assertEquals(1, themes.getAdapter().getCount());

        HomeTouch.tap(store.findViewById(R.id.store_tab_theme));
        downloadAndApply(store, 0);
        HomeTouch.tap(store.findViewById(R.id.store_tab_mine));
        // The same ListView, kept across the tab switches, now has Aurora after the first row and
        // checked, so applying updates Mine's list while it stays open.
        assertEquals("Aurora", themes.getAdapter().getItem(1));
        assertEquals(1, themes.getCheckedItemPosition());
    }

    @Test
    public void aPrimeThemeIsRefusedForTheUnpaidUser() throws Exception {
        serveStore();
        // Position 1 is Pixel, the prime theme, and the flags are false for this test.
        ThemeDownloadActivity download = openTheme(StoreServer.openStore(), 1);
        HomeTouch.tap(download.downloadButton);
        assertEquals(download.getString(R.string.theme_prime_only), ShadowToast.getTextOfLatestToast());
        assertEquals(0, download.downloadButton.getState());
        // Pixel's zip was never requested, so the refusal happens before any network call.
        assertFalse(server.asked.contains("/store/Pixel.zip"));
    }

    @Test
    public void aFailedDownloadOffersTheDownloadAgain() throws Exception {
        serveStore();
        // With this context gone no handler matches the path, so the JDK server answers Aurora's
        // request with an error status.
        server.server.removeContext("/store/Aurora.zip");
        ThemeDownloadActivity download = openTheme(StoreServer.openStore(), 0);
        HomeTouch.tap(download.downloadButton);
        // Waits for any toast, since the failure is reported from the download thread via the main
        // looper.
        StoreServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(download.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, download.downloadButton.getState());
        // The failed download leaves no folder for the theme.
        assertFalse(new File(BitmapUtils.baseDir + "Aurora").exists());
    }

    @Test
    public void theLatestThemesShowOnTheFirstOpen() throws Exception {
        serveStore();
        KKStoreTabHostActivity store = StoreServer.openStore();
        // the two themes, then the way to all themes
        View more = latestCell(store, 2);
        assertEquals("Aurora", ((TextView) latestCell(store, 0).findViewById(R.id.theme_name)).getText().toString());
        assertEquals("Pixel", ((TextView) latestCell(store, 1).findViewById(R.id.theme_name)).getText().toString());
        // A hidden description container marks this third cell as the link to all themes, not a
        // theme.
        assertEquals(View.GONE, more.findViewById(R.id.description_container).getVisibility());
    }

    @Test
    public void aCategoryOpensItsThemes() throws Exception {
        serveStore();
        KKStoreTabHostActivity store = StoreServer.openStore();
        // Waiting for the first latest cell makes sure the config is fetched before the category
        // page is opened.
        latestCell(store, 0);
        ThemeTabFragment theme = (ThemeTabFragment) store.getSupportFragmentManager().findFragmentByTag("THEME");
        // Indicator child 1 switches the theme tab to its category page.
        HomeTouch.tap(theme.indicatorTab.getChildAt(1));
        GridView categories = theme.categoryView.grid;
        StoreServer.waitFor(() -> categories.getChildCount() == 3);
        assertEquals("Minimal", ((TextView) categories.getChildAt(2)).getText().toString());
        HomeTouch.tapItem(categories.getChildAt(2));

        ThemeEachCategoryActivity category = HomeTouch.nextStarted(store);
        assertEquals("Minimal", category.getTitle().toString());
        // Only Pixel lists Minimal among its categories, so the category screen's adapter holds
        // one theme.
        assertEquals(1, category.adapter.getCount());
        // The first child of the content frame is the category screen's grid.
        GridView themes = (GridView) ((ViewGroup) category.findViewById(android.R.id.content)).getChildAt(0);
        StoreServer.waitFor(() -> themes.getChildCount() == 1);
        assertEquals("Pixel", ((TextView) themes.getChildAt(0).findViewById(R.id.theme_name)).getText().toString());
        HomeTouch.tapItem(themes.getChildAt(0));
        ThemeDownloadActivity download = HomeTouch.nextStarted(category);
        assertEquals("Pixel", download.themeInfo.name);
    }

    @Test
    public void theMineTabIsOneTapAwayAndShowsWhatIsOnTheDevice() throws Exception {
        serveStore();
        // An empty folder under themeDir is enough for Mine to list Neon, after the row always at
        // index 0.
        new File(ThemeProvider.themeDir(), "Neon").mkdirs();
        // Saved images under wallpaper/ in themeDir are what Mine's wallpaper page lists.
        File wallpaper = new File(ThemeProvider.themeDir(), "wallpaper/beach.png");
        wallpaper.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(wallpaper)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        KKStoreTabHostActivity store = StoreServer.openStore();
        Fragment theme = store.getSupportFragmentManager().findFragmentByTag("THEME");
        HomeTouch.tap(store.findViewById(R.id.store_tab_mine));
        MineTabFragment mine = (MineTabFragment) store.getSupportFragmentManager().findFragmentByTag("MINE");
        // Showing Mine hides the theme fragment instead of keeping both visible.
        assertFalse(theme.isVisible());
        assertTrue(store.findViewById(R.id.store_tab_mine).isSelected());
        ListView themes = mine.themeView.findViewById(R.id.theme_list);
        assertEquals("Neon", themes.getAdapter().getItem(1));

        // Indicator child 2 moves Mine's pager to page 2, its wallpaper grid.
        HomeTouch.tap(mine.indicatorTab.getChildAt(2));
        assertEquals(2, mine.viewPager.getCurrentItem());
        GridView wallpapers = mine.wallpaperView.grid;
        StoreServer.waitFor(() -> wallpapers.getChildCount() == 2);
        // the way to more wallpapers, then the saved one
        assertEquals(R.id.local_wallpaper_choose_item, wallpapers.getChildAt(0).getId());
        // The cell is tagged with the file name without its .png extension.
        assertEquals("beach", wallpapers.getChildAt(1).getTag());
        // The picture itself is loaded into the cell as a BitmapDrawable.
        assertTrue(((ImageView) wallpapers.getChildAt(1).findViewById(R.id.wallpaperitem)).getDrawable() instanceof BitmapDrawable);

        HomeTouch.tap(store.findViewById(R.id.store_tab_theme));
        assertTrue(theme.isVisible());
        assertFalse(mine.isVisible());
    }

    @Test
    public void theFilterGroupsComeFromTheStoresTabConfig() throws Exception {
        // serveStore returns the server, so serve can chain on it to add the tab config; life
        // lists two tags, Nature and Minimal.
        serveStore().serve("Tab_cfg_cn.zip", StoreServer.zip("Tab_cfg_cn.txt",
                "{\"style\":[\"Dark\"],\"shape\":[\"Round\"],\"color\":[\"Blue\"],\"life\":[\"Nature\",\"Minimal\"]}"));
        KKStoreTabHostActivity store = StoreServer.openStore();
        // Position 2 is the link cell after both themes, which opens the screen with all themes.
        HomeTouch.tap(latestCell(store, 2).findViewById(R.id.image_view));
        NewThemeTabActivity all = HomeTouch.nextStarted(store);
        GridView themes = all.findViewById(R.id.new_theme_list);
        // Before any filter, both themes from the config are listed.
        assertEquals(2, themes.getAdapter().getCount());
        // The tab config comes from another fetch, so the life tags are waited for before opening
        // the filter.
        StoreServer.waitFor(() -> !all.lifeTags.isEmpty());

        HomeTouch.tap(all.filterButton);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        FlowLayout life = popup.findViewById(R.id.pop_filter_life_fl);
        assertEquals(2, life.getChildCount());
        assertEquals("Dark", ((TextView) ((ViewGroup) popup.findViewById(R.id.pop_filter_style_fl)).getChildAt(0)).getText().toString());
        // Choosing Nature then confirming leaves only themes whose categories include Nature, here
        // Aurora alone.
        life.getChildAt(0).performClick();
        popup.findViewById(R.id.pop_filter_bottom_confirm).performClick();
        assertEquals(1, themes.getAdapter().getCount());
        assertEquals("Aurora", ((unnamed.ThemeInfo2) themes.getAdapter().getItem(0)).name);
    }

    @Test
    public void theFilterTakesTheChineseTabConfigWhenTheZipHoldsOtherLanguagesToo() throws Exception {
        // One zip with a cn and an en entry; the filter is expected to use the cn one.
        serveStore().serve("Tab_cfg_cn.zip", StoreServer.zip(
                "Tab_cfg_cn.txt", "{\"life\":[\"Nature\"]}".getBytes(StandardCharsets.UTF_8),
                "Tab_cfg_en.txt", "{\"life\":[\"Outdoor\"]}".getBytes(StandardCharsets.UTF_8)));
        KKStoreTabHostActivity store = StoreServer.openStore();
        HomeTouch.tap(latestCell(store, 2).findViewById(R.id.image_view));
        NewThemeTabActivity all = HomeTouch.nextStarted(store);
        StoreServer.waitFor(() -> !all.lifeTags.isEmpty());

        HomeTouch.tap(all.filterButton);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        FlowLayout life = popup.findViewById(R.id.pop_filter_life_fl);
        // One tag from the cn entry, and not two, shows the en entry is not added to the filter.
        assertEquals(1, life.getChildCount());
        assertEquals("Nature", ((TextView) life.getChildAt(0)).getText().toString());
    }
}
