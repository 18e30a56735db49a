package com.welrovan.theme.store.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ThemeProvider;

@RunWith(RobolectricTestRunner.class)
public class WpaperConfigServiceTest {
    @Test
    public void fetchesTheStoreConfigFromTheSetServerAndCachesIt() throws Exception {
        String config = "{\"config_version\":5,\"wallpapers\":[]}";
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("Wallpapers_cfg_cn.txt"));
            out.write(config.getBytes(StandardCharsets.UTF_8));
        }
        int[] requests = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store/Wallpapers_cfg_cn.zip", exchange -> {
            requests[0]++;
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_theme_config_base_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/store/").commit();
            Intent intent = new Intent("com.kk.launcher.ACTION_GET_THEME_CONFIG");
            WpaperConfigService service = Robolectric.buildService(WpaperConfigService.class, intent).create().get();
            service.onHandleIntent(intent);

            assertEquals(1, requests[0]);
            assertEquals(zip.size(), new File(app.getCacheDir(), "wallpaper.zip").length());
            assertEquals(config, new String(Files.readAllBytes(new File(ThemeProvider.configDir(), "wallpaper_cfg.json").toPath()),
                    StandardCharsets.UTF_8));
            assertEquals(5, PreferenceManager.getDefaultSharedPreferences(app).getInt("new_wallpaper_version", 0));
        } finally {
            server.stop(0);
        }
    }
}
