package com.welrovan.theme.store.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeTabFragmentTest {
    @Test
    public void latestAndCategoriesPagesAreBuiltOnTheFirstResumeFromTheStoreConfig() throws Exception {
        String config = "{\"config_version\":3,\"themes\":["
                + "{\"theme_name\":\"Aurora\",\"theme_like\":5,\"category_name\":[\"Dark\",\"Nature\"]},"
                + "{\"theme_name\":\"Pixel\",\"theme_like\":9,\"category_name\":[\"Dark\",\"Minimal\"]}]}";
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("Themes_cfg_cn.txt"));
            out.write(config.getBytes(StandardCharsets.UTF_8));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store/Themes_cfg_cn.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            prefs.edit().putString("pref_theme_config_base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/store/").commit();

            // the benchmark's way into the store
            KKStoreTabHostActivity.launch(app, -1, "THEME");
            Intent started = shadowOf(app).getNextStartedActivity();
            ActivityController<KKStoreTabHostActivity> controller = Robolectric.buildActivity(KKStoreTabHostActivity.class, started).create();
            ThemeTabFragment theme = (ThemeTabFragment) controller.get().getSupportFragmentManager().findFragmentByTag("THEME");
            assertNull(theme.latestView);
            for (int i = 0; i < 100 && prefs.getInt("extra_theme_version", 0) == 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(3, prefs.getInt("extra_theme_version", 0));
            controller.start().resume();

            assertEquals(2, theme.viewPager.getAdapter().getCount());
            assertEquals("Latest", ((TextView) theme.indicatorTab.getChildAt(0)).getText().toString());
            assertEquals("Categories", ((TextView) theme.indicatorTab.getChildAt(1)).getText().toString());
            assertEquals("[Aurora, Pixel]", items(theme.latestView.list.getAdapter()));
            assertEquals("[Dark, Nature, Minimal]", items(theme.categoryView.grid.getAdapter()));

            theme.sortButton.performClick();
            assertEquals("[Pixel, Aurora]", items(theme.latestView.list.getAdapter()));
            theme.indicatorTab.getChildAt(1).performClick();
            assertEquals(1, theme.viewPager.getCurrentItem());
            assertEquals(View.GONE, theme.sortButton.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    private static String items(Adapter adapter) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < adapter.getCount(); i++) {
            out.append(i > 0 ? ", " : "").append(adapter.getItem(i));
        }
        return out.append("]").toString();
    }
}
