package com.evmeria.store.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.evmeria.store.Wallpaper3dPreview;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WallpaperItem;
import unnamed.WallpaperRenderer;

@RunWith(RobolectricTestRunner.class)
public class PreviewGLSurfaceViewTest {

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
    public void previewLoadsItsLayersAndTiltsThemFrameByFrame() throws Exception {
        WallpaperItem item = new WallpaperItem();
        item.picUrls.add(picture("back.png", Color.BLUE));
        item.picUrls.add(picture("front.png", Color.RED));
        Wallpaper3dPreview preview = Robolectric.buildActivity(Wallpaper3dPreview.class,
                new Intent().putExtra("wallpaper_item", item)).setup().get();
        PreviewGLSurfaceView view = preview.previewView;
        WallpaperRenderer renderer = view.renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);

        // the phone tilted to the side: half of gravity on x
        view.onOrientationChanged(new float[] {4.9f, 0f, 0f});
        renderer.frameRunnable.run();
        renderer.onDrawFrame(null);
        // two layers, the back one moving most
        assertEquals(2, renderer.layers.size());
        assertEquals(1.0f, renderer.layers.get(0).parallaxX, 1e-6f);
        assertEquals(0.5f, renderer.layers.get(1).parallaxX, 1e-6f);
        // each frame goes 0.3 of the way to the tilt times the sensitivity (0.5)
        assertEquals(0.25f * 0.3f, renderer.smoothTilt[0], 1e-6f);
        renderer.onDrawFrame(null);
        assertEquals(0.075f * 0.7f + 0.25f * 0.3f, renderer.smoothTilt[0], 1e-6f);
        assertEquals(0f, renderer.smoothTilt[1], 1e-6f);
        assertTrue(renderer.camera.distance > 0);
    }
}
