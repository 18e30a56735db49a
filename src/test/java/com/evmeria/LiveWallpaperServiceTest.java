package com.evmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import com.belsanor.renmeria.config.DiyWpaperConfigServiceTest;
import com.evmeria.store.Wallpaper3dPreview;
import com.welrovan.theme.store.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.R;
import launcher.pie.launcher.WallpaperManagerShadow;

import unnamed.Layer;
import unnamed.WallpaperRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class LiveWallpaperServiceTest {

    /** A picture of one colour, as a PNG. */
    public static byte[] png(int color) {
        return DiyWpaperConfigServiceTest.png(40, 60, color);
    }

    @Test
    public void theStoresThreeDWallpaperSetInItsPreviewIsDrawnByTheEngineThroughTheRenderer() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.SET_WALLPAPER);
        try (StoreServer server = new StoreServer()) {
            Wallpaper3dPreview preview = server.open3dPreview("back.png", png(Color.BLUE), "middle.png", png(Color.GREEN),
                    "front.png", png(Color.RED));
            // Set waits for the wallpaper's pictures
            StoreServer.waitFor(() -> preview.findViewById(R.id.preview_set_wallpaper).isEnabled());
            HomeTouch.tap(preview.findViewById(R.id.preview_set_wallpaper));
            Intent chooser = Shadows.shadowOf(preview).getNextStartedActivity();
            assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        }

        // the system runs the chosen wallpaper: its engine, shown (there is no GL surface here)
        LiveWallpaperService.GLEngine engine = shownEngine();

        // what the GL thread runs on the surface: the renderer loads the applied pictures as its layers
        WallpaperRenderer renderer = engine.renderer;
        drawOnANewSurface(renderer);
        assertEquals(3, renderer.layers.size());
        assertEquals("front", renderer.layers.get(2).name);
        assertTrue(renderer.frameTask != null && !renderer.frameTask.isCancelled());

        engine.onVisibilityChanged(false);
        assertTrue(renderer.frameTask.isCancelled());
        engine.onDestroy();
    }

    @Test
    public void theWallpaperShownAgainOnANewSurfaceLoadsItsPicturesAgain() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.SET_WALLPAPER);
        try (StoreServer server = new StoreServer()) {
            Wallpaper3dPreview preview = server.open3dPreview("back.png", png(Color.BLUE), "front.png", png(Color.RED));
            StoreServer.waitFor(() -> preview.findViewById(R.id.preview_set_wallpaper).isEnabled());
            HomeTouch.tap(preview.findViewById(R.id.preview_set_wallpaper));
        }
        LiveWallpaperService.GLEngine engine = shownEngine();
        WallpaperRenderer renderer = engine.renderer;
        drawOnANewSurface(renderer);
        Layer front = renderer.layers.get(1);

        // hidden and shown again: the GL context went with the pause, the surface is the same size
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        drawOnANewSurface(renderer);
        // the pictures are made into textures of the new context, not drawn from the dead one's
        assertEquals(2, renderer.layers.size());
        assertNotSame(front, renderer.layers.get(1));
        engine.onDestroy();
    }

    /** The chosen wallpaper's engine, made and shown as the system does. */
    private static LiveWallpaperService.GLEngine shownEngine() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        LiveWallpaperService.GLEngine engine = (LiveWallpaperService.GLEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** What the GL thread runs on a new 1080x1920 surface: its creation, its size, one frame. */
    private static void drawOnANewSurface(WallpaperRenderer renderer) {
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.onDrawFrame(null);
    }
}
