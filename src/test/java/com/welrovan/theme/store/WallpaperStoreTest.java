/*
 * Checks the wallpaper tab of the store against a local StoreServer whose wallpaper config names
 * two wallpapers, sea.jpg under Sea and hill.jpg under Hills. Before each test the store is opened
 * and its wallpaper tab tapped; the config service that tab starts is then run by hand with the
 * same intent, and the main looper runs until both categories appear. The test compares the
 * wallpapers listed for one category and for the latest page with that config.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.fragment.WallpaperTabFragment;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.R;
import launcher.pie.launcher.WallpaperManagerShadow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class WallpaperStoreTest {
    private StoreServer server;
    private KKStoreTabHostActivity store;
    private WallpaperTabFragment tab;

    /** Opens the store's wallpaper tab; the config service it starts fetches the wallpaper config from this machine. */
    @Before
    public void openWallpaperTab() throws Exception {
        server = new StoreServer();
        // Only list contents are checked, so the wallpaper URLs point at this server without
        // serving any image.
        String config = "{\"config_version\":5,\"wallpapers\":["
                + "{\"wallpaper_url\":\"" + server.url("sea.jpg") + "\",\"category_name\":[\"Sea\"]},"
                + "{\"wallpaper_url\":\"" + server.url("hill.jpg") + "\",\"category_name\":[\"Hills\"]}]}";
        server.serve("Wallpapers_cfg_cn.zip", StoreServer.zip("Wallpapers_cfg_cn.txt", config));
        store = StoreServer.openStore();
        HomeTouch.tap(store.findViewById(R.id.store_tab_wallpaper));
        tab = (WallpaperTabFragment) store.getSupportFragmentManager().findFragmentByTag("WALLPAPER");
        Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records started services without running them, so the captured intent is
        // passed straight to onHandleIntent on the test thread.
        Robolectric.buildService(WpaperConfigService.class, fetch).create().get().onHandleIntent(fetch);
        // Two category children, one per distinct category in the config, show the fetched config
        // was applied.
        StoreServer.waitFor(() -> tab.categoryRow.getChildCount() == 2);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void theLatestWallpapersListAllAndACategoryOnlyItsOwn() throws Exception {
        assertEquals("Hills", ((TextView) tab.categoryRow.getChildAt(1)).getText().toString());
        HomeTouch.tap(tab.categoryRow.getChildAt(1));
        WallpaperEachCategoryActivity hills = HomeTouch.nextStarted(store);
        // The Hills category lists only hill.jpg, the one wallpaper tagged Hills.
        assertEquals("[hill.jpg]", items((ListView) ((ViewGroup) hills.findViewById(android.R.id.content)).getChildAt(0)));

        HomeTouch.tap(tab.tabView.findViewById(R.id.wallpaper_tab_latest));
        WallpaperSelectActivity latest = HomeTouch.nextStarted(store);
        // The latest page lists both wallpapers in config order.
        assertEquals("[sea.jpg, hill.jpg]", items((ListView) latest.latestView.getChildAt(0)));
    }

    private static String items(ListView list) {
        // Builds [a, b] from each adapter item's toString, so the assertions compare plain
        // strings.
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(i > 0 ? ", " : "").append(list.getAdapter().getItem(i));
        }
        return out.append("]").toString();
    }
}
