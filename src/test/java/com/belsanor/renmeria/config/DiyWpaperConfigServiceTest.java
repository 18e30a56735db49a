/*
 * Robolectric tests for the DIY wallpaper editor: a local server serves a zip of three config
 * files and two small sticker pictures, the app's DIY preferences point at that zip, and a media
 * provider from PictureEffectSettingActivityTest offers one picture to the image selector. openDiy
 * goes from the launcher's Settings to the editor with that picture loaded, and runStartedService
 * runs the config service the editor asked for until it stops itself, which caches the configs.
 * The tests check that an older config from the server does not replace a newer cached one, that
 * stickers from the cached config reach the canvas, and that saving writes the picture which the
 * save screen then sets as the wallpaper. The served zip is kept in an AtomicReference so that a
 * test can change the config between runs of the service.
 */
package com.belsanor.renmeria.config;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.picker.PickerApplyTest;
import com.belsanor.renmeria.util.WallpaperConfigStore;
import com.gallery.imageselector.ImageSelectorActivity;
import com.renmeria.RenmeRiaEdit;
import com.renmeria.RenmeRiaSaveActivity;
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
import launcher.pie.launcher.WallpaperManagerShadow;
import launcher.pie.launcher.liveEffect.PictureEffectSettingActivityTest;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Sticker;

/**
 * Native graphics is needed so that PNG encoding and decoding and the pixel reads in these tests
 * work on real pixel data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiyWpaperConfigServiceTest {

    /**
     * Builds three entries under cfg/, each carrying config_version; the sticker and live picture
     * entries each list one item in category "fun" whose URLs start with base, so they point back
     * at this server; for example, version 8 gives the DIY entry {"config_version":8}.
     */
    private static byte[] configZip(int version, String base) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // try-with-resources closes the stream, which writes the zip's central directory before
        // toByteArray reads the bytes.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            String[][] entries = {{"diy_wallpapers_cfg_cn.txt", "{\"config_version\":" + version + "}"},
                    {"launcher_sticker_cfg_cn.txt", "{\"config_version\":" + version + ",\"launcher_sticker\":[{\"name\":\"star\","
                            + "\"category_name\":[\"fun\"],\"url\":\"" + base + "star.png\"}]}"},
                    {"launcher_dynamic_pic_cfg_cn.txt", "{\"config_version\":" + version + ",\"launcher_dynamic_pic\":[{\"name\":\"spark\","
                            + "\"category_name\":[\"fun\"],\"preview_url\":\"" + base + "spark.png\",\"url\":\"" + base + "spark.zip\"}]}"}};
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
        // The editor starts the image selector for a result, and the selector's result delivers
        // the picture back to the editor.
        ImageSelectorActivity selector = HomeTouch.nextStartedForResult(diy);
        ViewGroup grid = selector.findViewById(R.id.image_selector_grid);
        PickerApplyTest.waitFor(() -> grid.getChildCount() == 1); // the selector queries the pictures on a worker thread
        // Taps the selector's only picture, the one that devicePicture wrote.
        HomeTouch.tapItem(grid.getChildAt(0));
        HomeTouch.returnResult(diy, selector);
        return diy;
    }

    /** The config service the screen asked for, run as the system runs it, until it stops itself. */
    private static void runStartedService(Application app) throws Exception {
        // Takes the service intent the editor sent; the action check confirms that it is the
        // request for the server config.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(DiyWpaperConfigService.ACTION_GET_SERVER_CONFIG, started.getAction());
        // Creates the service with that intent and starts it with flags 0 and start id 1, as the
        // system would start it.
        DiyWpaperConfigService service = Robolectric.buildService(DiyWpaperConfigService.class, started).create().startCommand(0, 1).get();
        // The service works on its own thread; this waits up to five seconds for it to call
        // stopSelf.
        PickerApplyTest.waitFor(() -> Shadows.shadowOf(service).isStoppedBySelf());
    }

    private Application app;
    private HttpServer server;
    private String base;
    /**
     * Read on every request, so a zip.set made between two runs of the service changes what the
     * next fetch receives.
     */
    private final AtomicReference<byte[]> zip = new AtomicReference<>();

    private static void serve(HttpServer server, String path, byte[] data) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(data);
            }
        });
    }

    /** A picture of one colour, as a PNG. */
    public static byte[] png(int width, int height, int color) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The DIY configs (their address in the setting: this machine) and the stickers' pictures, served here. */
    @Before
    public void serveConfigs() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The first config served is version 8; the first test then lowers it to 6.
        zip.set(configZip(8, base));
        server.createContext("/diy.zip", exchange -> {
            // The zip is read twice, once for the length and once for the body, so both come from
            // the current value.
            exchange.sendResponseHeaders(200, zip.get().length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.get());
            }
        });
        serve(server, "/star.png", png(16, 16, Color.YELLOW));
        serve(server, "/spark.png", png(12, 12, Color.CYAN));
        server.start();
        // The URL and the last-request time go into the DIY preference file through commit, which
        // writes them synchronously before the editor reads them.
        app.getSharedPreferences("diy_pref_file", 0).edit().putString("diy_wallpaper_cfg_url", base + "diy.zip")
                .putLong("diy_last_req_service_cfg", System.currentTimeMillis()).commit();
        // Registers the fake media provider under the media store's authority, so the image
        // selector's queries reach it.
        Robolectric.setupContentProvider(PictureEffectSettingActivityTest.MediaPictures.class, MediaStore.AUTHORITY);
        // Without this permission the selector's media query would not be allowed.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void stop() {
        server.stop(0);
        WallpaperManagerShadow.reset();
    }

    /** The device's one picture, in the image selector: 60 x 90 of that colour. */
    private void devicePicture(int color) throws Exception {
        File photoFile = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            out.write(png(60, 90, color));
        }
        // The path list is a static field on the provider, so each call replaces the picture that
        // the next opened selector sees.
        PictureEffectSettingActivityTest.sPictures = new String[] {photoFile.getPath()};
    }

    /** The first tile of the editor's sticker list once its picture is there, tapped. */
    private static void tapFirstSticker(RenmeRiaEdit diy) throws Exception {
        // A tile may appear before its picture has been downloaded from the server, so this also
        // waits for its drawable.
        PickerApplyTest.waitFor(() -> diy.stickerList.getChildCount() > 0
                && ((ImageView) diy.stickerList.getChildAt(0)).getDrawable() != null);
        diy.stickerList.getChildAt(0).performClick();
    }

    /** Save, and the save screen it opens once the pictures are written. */
    private static RenmeRiaSaveActivity save(RenmeRiaEdit diy) throws Exception {
        diy.findViewById(R.id.renmeria_edit_save).performClick();
        // The save screen is started only after the pictures are written, so this polls for a
        // started activity before taking it.
        PickerApplyTest.waitFor(() -> Shadows.shadowOf(diy).peekNextStartedActivity() != null);
        return HomeTouch.nextStarted(diy);
    }

    @Test
    public void diyScreenFetchesItsConfigAndOffersTheCachedStickersKeepingTheNewestConfig() throws Exception {
        devicePicture(Color.BLACK);
        Launcher launcher = (Launcher) Start.launch("", "");

        RenmeRiaEdit first = openDiy(launcher);
        // 60 is the width of the picture that devicePicture wrote, so the editor loaded the device
        // picture as its background.
        assertEquals(60, first.editView.getBgBmp().getWidth());
        runStartedService(app);
        assertEquals(8, WallpaperConfigStore.parseVersion(WallpaperConfigStore.readConfig(WallpaperConfigStore.DIY_CONFIG_KEY)));
        // The version is also copied into the default preferences as new_wallpaper_version.
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(app).getInt("new_wallpaper_version", 0));

        // an older config from the server leaves the newer one cached
        zip.set(configZip(6, base));
        RenmeRiaEdit diy = openDiy(launcher);
        runStartedService(app);
        // The cached sticker config keeps version 8 after the older config was fetched.
        assertEquals(8, WallpaperConfigStore.parseVersion(WallpaperConfigStore.readConfig(WallpaperConfigStore.STICKER_CONFIG_KEY)));

        // the sticker tab offers the cached stickers; a tap puts one on the picture
        diy.findViewById(R.id.diy_static_sticker_tab).performClick();
        // One sticker, the single item in the cached sticker config.
        assertEquals(1, diy.stickerList.getAdapter().getItemCount());
        tapFirstSticker(diy);
        assertEquals(1, diy.editView.stickers.size());
    }

    @Test
    public void saveWritesThePicturesAndTheSaveScreenSetsThemAsTheWallpaper() throws Exception {
        // a colour of this run's own, so that no picture saved before passes for it
        int color = 0xFF000000 | (int) System.nanoTime() & 0xFFFFFF;
        devicePicture(color);
        RenmeRiaEdit diy = openDiy((Launcher) Start.launch("", ""));
        RenmeRiaSaveActivity saved = save(diy);
        // Pixel (5, 5) of the save screen's preview must be exactly this run's colour.
        assertEquals(color, ((BitmapDrawable) ((ImageView) saved.findViewById(R.id.renmeria_save_preview)).getDrawable()).getBitmap().getPixel(5, 5));
        saved.findViewById(R.id.renmeria_save_apply).performClick();
        // The check follows the click with no wait, so the bitmap must already be in the shadow.
        assertEquals(color, WallpaperManagerShadow.bitmap.getPixel(5, 5));
    }

    @Test
    public void editorTabsPutLiveStickersAndSavedPicturesOnTheCanvas() throws Exception {
        int color = 0xFF000000 | (int) System.nanoTime() & 0xFFFFFF;
        devicePicture(color);
        Launcher launcher = (Launcher) Start.launch("", "");
        RenmeRiaEdit diy = openDiy(launcher);
        // Running the service caches the configs, so both sticker tabs have items to list.
        runStartedService(app);

        // a sticker tab brings up its panel in place of the tabs; the live one puts a live sticker on the picture
        diy.findViewById(R.id.diy_live_sticker_tab).performClick();
        // Opening a sticker tab hides the row of tabs.
        assertEquals(View.GONE, diy.findViewById(R.id.diy_tabs).getVisibility());
        tapFirstSticker(diy);
        // The first sticker on the canvas comes from the live tab.
        assertEquals(Boolean.TRUE, ((Sticker) diy.editView.stickers.get(0)).liveSticker);
        // its switch closes the panel: the tabs are back, and the static stickers are a tap away
        diy.findViewById(R.id.diy_sticker_switch).performClick();
        assertEquals(View.GONE, diy.findViewById(R.id.diy_sticker_panel).getVisibility());
        diy.findViewById(R.id.diy_static_sticker_tab).performClick();
        tapFirstSticker(diy);
        // Index 1 is the second sticker placed, which comes from the static tab.
        assertEquals(Boolean.FALSE, ((Sticker) diy.editView.stickers.get(1)).liveSticker);
        // Saving writes this picture so that the second editor's wallpaper tab can list it.
        save(diy);

        // a second picture: the wallpaper tab lists the saved ones, newest first; a tap puts it on the canvas
        devicePicture(Color.BLACK);
        RenmeRiaEdit second = openDiy(launcher);
        // The second editor starts from the new black device picture.
        assertEquals(Color.BLACK, second.editView.getBgBmp().getPixel(5, 5));
        second.findViewById(R.id.diy_wallpaper_tab).performClick();
        RecyclerView pictures = second.findViewById(R.id.diy_wallpaper_list);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // Tile 0 is the newest saved picture, the one with this run's colour, and tapping it makes
        // it the canvas background.
        pictures.getChildAt(0).performClick();
        assertEquals(color, second.editView.getBgBmp().getPixel(5, 5));
    }
}
