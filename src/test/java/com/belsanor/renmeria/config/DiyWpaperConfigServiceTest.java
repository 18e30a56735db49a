package com.belsanor.renmeria.config;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.android.wallpaper.picker.PickerApplyTest;
import com.belsanor.renmeria.util.WallpaperConfigStore;
import com.gallery.imageselector.ImageSelectorActivity;
import com.renmeria.RenmeRiaEdit;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.liveEffect.PictureEffectSettingActivityTest;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DiyWpaperConfigServiceTest {

    private static byte[] configZip(int version, String base) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            String[][] entries = {{"diy_wallpapers_cfg_cn.txt", "{\"config_version\":" + version + "}"},
                    {"launcher_sticker_cfg_cn.txt", "{\"config_version\":" + version + ",\"launcher_sticker\":[{\"name\":\"star\","
                            + "\"category_name\":[\"fun\"],\"url\":\"" + base + "star.png\"}]}"}};
            for (String[] e : entries) {
                out.putNextEntry(new ZipEntry("cfg/" + e[0]));
                out.write(e[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip.toByteArray();
    }

    /**
     * The DIY screen from the home screen: Settings, the DIY wallpaper row; the image selector it
     * opens gives it the device's picture, tapped.
     */
    private static RenmeRiaEdit openDiy(Launcher launcher) throws Exception {
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "DIY wallpaper");
        RenmeRiaEdit diy = HomeTouch.nextStarted(settings);
        ImageSelectorActivity selector = HomeTouch.nextStartedForResult(diy);
        ViewGroup grid = selector.findViewById(R.id.image_selector_grid);
        PickerApplyTest.waitFor(() -> grid.getChildCount() == 1); // the selector queries the pictures on a worker thread
        HomeTouch.tapItem(grid.getChildAt(0));
        HomeTouch.returnResult(diy, selector);
        return diy;
    }

    /** The config service the screen asked for, run as the system runs it, until it stops itself. */
    private static void runStartedService(Application app) throws Exception {
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(DiyWpaperConfigService.ACTION_GET_SERVER_CONFIG, started.getAction());
        DiyWpaperConfigService service = Robolectric.buildService(DiyWpaperConfigService.class, started).create().startCommand(0, 1).get();
        PickerApplyTest.waitFor(() -> Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void diyScreenFetchesItsConfigAndOffersTheCachedStickersKeepingTheNewestConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AtomicReference<byte[]> zip = new AtomicReference<>(configZip(8, base));
        server.createContext("/diy.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.get().length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.get());
            }
        });
        ByteArrayOutputStream star = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.YELLOW);
        picture.compress(Bitmap.CompressFormat.PNG, 100, star);
        server.createContext("/star.png", exchange -> {
            exchange.sendResponseHeaders(200, star.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(star.toByteArray());
            }
        });
        server.start();
        try {
            // the config's address: this machine
            app.getSharedPreferences("diy_pref_file", 0).edit().putString("diy_wallpaper_cfg_url", base + "diy.zip")
                    .putLong("diy_last_req_service_cfg", System.currentTimeMillis()).commit();

            File photoFile = new File(app.getCacheDir(), "photo.png");
            Bitmap photo = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(photoFile)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PictureEffectSettingActivityTest.sPictures = new String[] {photoFile.getPath()};
            Robolectric.setupContentProvider(PictureEffectSettingActivityTest.MediaPictures.class, MediaStore.AUTHORITY);
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            Launcher launcher = (Launcher) Start.launch("", "");

            RenmeRiaEdit first = openDiy(launcher);
            assertEquals(60, first.editView.getBgBmp().getWidth());
            runStartedService(app);
            assertEquals(8, WallpaperConfigStore.parseVersion(WallpaperConfigStore.readConfig(WallpaperConfigStore.DIY_CONFIG_KEY)));
            assertEquals(8, PreferenceManager.getDefaultSharedPreferences(app).getInt("new_wallpaper_version", 0));

            // an older config from the server leaves the newer one cached
            zip.set(configZip(6, base));
            RenmeRiaEdit diy = openDiy(launcher);
            runStartedService(app);
            assertEquals(8, WallpaperConfigStore.parseVersion(WallpaperConfigStore.readConfig(WallpaperConfigStore.STICKER_CONFIG_KEY)));

            // the screen offers the cached stickers; a tap puts one on the picture
            ViewGroup stickers = diy.findViewById(R.id.renmeria_edit_stickers);
            assertEquals(1, stickers.getChildCount());
            PickerApplyTest.waitFor(() -> ((android.widget.ImageView) stickers.getChildAt(0)).getDrawable() != null);
            stickers.getChildAt(0).performClick();
            assertEquals(1, diy.editView.stickers.size());
        } finally {
            server.stop(0);
        }
    }
}
