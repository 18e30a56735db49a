package com.welrovan.theme.store;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.fragment.WallpaperTabFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The store's config server on this machine (the store's address settings point at it), and the
 * user's way into the store: home screen, overview, Settings, the "Theme store" row, the splash.
 */
public final class StoreServer implements AutoCloseable {
    final HttpServer server;
    /** The paths asked for, in order. */
    final List<String> asked = new ArrayList<>();

    public StoreServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/store/";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_theme_config_base_url", base).putString("pref_wallpaper_content_base_url", base).commit();
    }

    /** Serves body under /store/name. */
    public StoreServer serve(String name, byte[] body) {
        server.createContext("/store/" + name, exchange -> {
            synchronized (asked) {
                asked.add(exchange.getRequestURI().getPath());
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return this;
    }

    String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/" + name;
    }

    /** A zip holding one text file. */
    public static byte[] zip(String entry, String text) throws IOException {
        return zip(entry, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A zip of files: each name followed by its bytes. */
    static byte[] zip(Object... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                out.write((byte[]) entries[i + 1]);
            }
        }
        return bytes.toByteArray();
    }

    /** Opens the store as the user does and returns it (on its THEME tab). */
    static KKStoreTabHostActivity openStore() throws Exception {
        return openStore((Launcher) Start.launch("", ""));
    }

    /** Opens the store from this home screen. */
    static KKStoreTabHostActivity openStore(Launcher launcher) throws Exception {
        launcher.pie.launcher.setting.SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Theme store");
        ThemeStoreSplashActivity splash = HomeTouch.nextStarted(settings);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return HomeTouch.nextStarted(splash);
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * The store's 3D wallpaper of these layers (each a name, then its picture, served here): the store
     * opened from the home screen, its wallpaper tab (whose config fetch lists the wallpaper), the 3D
     * grid, a tap on the wallpaper: its preview.
     */
    public Wallpaper3dPreview open3dPreview(Object... layers) throws Exception {
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < layers.length; i += 2) {
            serve((String) layers[i], (byte[]) layers[i + 1]);
            urls.append(i > 0 ? "," : "").append('"').append(url((String) layers[i])).append('"');
        }
        serve("Wallpapers_cfg_cn.zip", zip("Wallpapers_cfg_cn.txt",
                "{\"config_version\":5,\"wallpapers\":[{\"layers\":[" + urls + "],\"type\":1}]}"));
        KKStoreTabHostActivity store = openStore();
        HomeTouch.tap(store.findViewById(R.id.store_tab_wallpaper));
        Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(WpaperConfigService.class, fetch).create().get().onHandleIntent(fetch);
        WallpaperTabFragment tab = (WallpaperTabFragment) store.getSupportFragmentManager().findFragmentByTag("WALLPAPER");
        HomeTouch.tap(tab.tabView.findViewById(R.id.wallpaper_tab_3d));
        wallpaper3dStoreMain threeD = HomeTouch.nextStarted(store);
        ViewGroup grid = threeD.mainView.getHomeRecyclerView();
        waitFor(() -> grid.getChildCount() == 1);
        HomeTouch.tap(grid.getChildAt(0));
        return HomeTouch.nextStarted(threeD);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
