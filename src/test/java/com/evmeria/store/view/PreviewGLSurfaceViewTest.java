/*
 * Drives the 3D wallpaper preview's renderer by hand, as its GL thread would, with a fake
 * accelerometer registered before the preview opens. The store server serves a two-layer
 * wallpaper. Once the Set button is enabled, the test creates and sizes the surface, sends one
 * sideways tilt, and checks each layer's parallax factor and the smoothed tilt over two frames.
 */
package com.evmeria.store.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.evmeria.LiveWallpaperServiceTest;
import com.evmeria.store.Wallpaper3dPreview;
import com.welrovan.theme.store.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import launcher.pie.launcher.R;
import launcher.pie.launcher.WallpaperManagerShadow;

import unnamed.WallpaperRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class PreviewGLSurfaceViewTest {

    @Test
    public void previewLoadsItsLayersAndTiltsThemFrameByFrame() throws Exception {
        // the phone's accelerometer
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added to the sensor manager before the preview exists, so it is already listed when the
        // view looks for an accelerometer.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        try (StoreServer server = new StoreServer()) {
            Wallpaper3dPreview preview = server.open3dPreview("back.png", LiveWallpaperServiceTest.png(Color.BLUE),
                    "front.png", LiveWallpaperServiceTest.png(Color.RED));
            // Set being enabled is how the test knows the layer pictures have arrived.
            StoreServer.waitFor(() -> preview.findViewById(R.id.preview_set_wallpaper).isEnabled());
            PreviewGLSurfaceView view = preview.previewView;
            // what the GL thread runs on the view's surface
            WallpaperRenderer renderer = view.renderer;
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, 1080, 1920);

            // the phone tilted to the side: half of gravity on x
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {4.9f, 0f, 0f}).build());
            // The frame task is run once by hand instead of waiting for it to be scheduled.
            renderer.frameRunnable.run();
            renderer.onDrawFrame(null);
            // two layers, the back one moving most
            assertEquals(2, renderer.layers.size());
            // The layer at index 0 has factor 1.0 and the one at index 1 has 0.5, so the first
            // moves twice as far for the same tilt.
            assertEquals(1.0f, renderer.layers.get(0).parallaxX, 1e-6f);
            assertEquals(0.5f, renderer.layers.get(1).parallaxX, 1e-6f);
            // each frame goes 0.3 of the way to the tilt times the sensitivity (0.5)
            assertEquals(0.25f * 0.3f, renderer.smoothTilt[0], 1e-6f);
            renderer.onDrawFrame(null);
            // Second frame: 0.075 kept at 0.7 gives 0.0525, plus 0.3 of the 0.25 target gives
            // 0.075, for 0.1275 in all.
            assertEquals(0.075f * 0.7f + 0.25f * 0.3f, renderer.smoothTilt[0], 1e-6f);
            // No y component was sent, so the vertical tilt stays at zero.
            assertEquals(0f, renderer.smoothTilt[1], 1e-6f);
            assertTrue(renderer.camera.distance > 0);
        }
    }
}
