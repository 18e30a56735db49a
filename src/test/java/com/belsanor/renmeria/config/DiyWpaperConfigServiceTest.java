package com.belsanor.renmeria.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.belsanor.renmeria.util.WallpaperConfigStore;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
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
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DiyWpaperConfigServiceTest {

    @Test
    public void fetchesTheConfigZipFromTheSetUrlAndCachesItsConfigs() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            String[][] entries = {{"diy_wallpapers_cfg_cn.txt", "{\"config_version\":7,\"list\":[]}"},
                    {"launcher_sticker_cfg_cn.txt", "{\"config_version\":8}"},
                    {"launcher_dynamic_pic_cfg_cn.txt", "{\"config_version\":9}"}};
            for (String[] e : entries) {
                out.putNextEntry(new ZipEntry("cfg/" + e[0]));
                out.write(e[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/diy.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("diy_pref_file", 0).edit()
                    .putString("diy_wallpaper_cfg_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/diy.zip")
                    .putLong("diy_last_req_service_cfg", System.currentTimeMillis()).commit();

            DiyWpaperConfigService.startConfigUpdate(app);
            Intent started = Shadows.shadowOf(app).getNextStartedService();
            assertEquals(DiyWpaperConfigService.ACTION_GET_SERVER_CONFIG, started.getAction());
            Robolectric.buildService(DiyWpaperConfigService.class, started).create().get().onHandleIntent(started);

            assertEquals(zip.size(), new java.io.File(app.getCacheDir(), "renmeria.zip").length());
            assertEquals("{\"config_version\":7,\"list\":[]}", new String(Files.readAllBytes(
                    WallpaperConfigStore.configFile(WallpaperConfigStore.DIY_CONFIG_KEY).toPath()), StandardCharsets.UTF_8));
            assertEquals("{\"config_version\":8}", new String(Files.readAllBytes(
                    WallpaperConfigStore.configFile(WallpaperConfigStore.STICKER_CONFIG_KEY).toPath()), StandardCharsets.UTF_8));
            // each config saves its version; the last one handled stands
            assertEquals(9, PreferenceManager.getDefaultSharedPreferences(app).getInt("new_wallpaper_version", 0));

            // a cached zip of the server's size is kept, not fetched again
            java.io.File cached = new java.io.File(app.getCacheDir(), "renmeria.zip");
            Files.write(cached.toPath(), new byte[zip.size()]);
            Robolectric.buildService(DiyWpaperConfigService.class, started).create().get().onHandleIntent(started);
            assertEquals(0, Files.readAllBytes(cached.toPath())[0]);
        } finally {
            server.stop(0);
        }
    }
}
