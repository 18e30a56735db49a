package com.evmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.evmeria.store.Wallpaper3dPreview;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import launcher.pie.launcher.WallpaperManagerShadow;

import unnamed.WallpaperItem;
import unnamed.WallpaperRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class LiveWallpaperServiceTest {

    private static String picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void theWallpaperSetInThePreviewIsDrawnByTheEngineThroughTheRenderer() throws Exception {
        WallpaperItem item = new WallpaperItem();
        item.picUrls.add(picture("back.png", Color.BLUE));
        item.picUrls.add(picture("middle.png", Color.GREEN));
        item.picUrls.add(picture("front.png", Color.RED));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.SET_WALLPAPER);
        Wallpaper3dPreview preview = Robolectric.buildActivity(Wallpaper3dPreview.class,
                new Intent().putExtra("wallpaper_item", item)).setup().get();
        preview.findViewById(launcher.pie.launcher.R.id.preview_set_wallpaper).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = Shadows.shadowOf(preview).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());

        // the system runs the chosen wallpaper: its engine, shown (there is no GL surface here)
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        LiveWallpaperService.GLEngine engine = (LiveWallpaperService.GLEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);

        // what the GL thread runs on the surface: the renderer loads the applied pictures as its layers
        WallpaperRenderer renderer = engine.renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.onDrawFrame(null);
        assertEquals(3, renderer.layers.size());
        assertTrue(renderer.frameTask != null && !renderer.frameTask.isCancelled());

        engine.onVisibilityChanged(false);
        assertTrue(renderer.frameTask.isCancelled());
        engine.onDestroy();
    }
}
