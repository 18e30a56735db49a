package com.zenleria.magicsurfaceview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import launcher.pie.launcher.magicsurfaceview.updater.MacWindowAnimUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.Mesh2;
import unnamed.MutableFloatArray;
import unnamed.WindowAnimSurfaceRenderer;

@RunWith(RobolectricTestRunner.class)
public class MagicSurfaceViewTest {

    @Test
    public void windowIsDrawnAndSuckedIntoItsBottomFrameByFrame() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View window = new View(activity);
        window.setBackgroundColor(Color.BLUE);
        MagicSurfaceView magic = new MagicSurfaceView(activity, null);
        root.addView(window, new FrameLayout.LayoutParams(400, 600));
        root.addView(magic, new FrameLayout.LayoutParams(800, 1200));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 1200);

        WindowAnimSurfaceRenderer surface = new WindowAnimSurfaceRenderer(window);
        surface.renderWidth = 8;
        surface.renderHeight = 20;
        MacWindowAnimUpdater hide = new MacWindowAnimUpdater(true);
        surface.attachAnimUpdater(hide);
        magic.start(surface, 0xFF336699);
        float[] ambient = ((MutableFloatArray) magic.renderer.current.ambientUniform.value).values;
        assertEquals(0.4f, ambient[1], 1e-6f);

        magic.renderer.onSurfaceCreated(null, null);
        magic.renderer.onSurfaceChanged(null, 800, 1200);
        magic.renderer.onDrawFrame(null);
        // the window's picture is taken on the main thread while the GL side waits
        for (int i = 0; i < 100 && !surface.paused; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(surface.paused);
        assertEquals(Color.BLUE, surface.bitmap.getPixel(200, 300));

        magic.renderer.onDrawFrame(null);
        assertTrue(magic.renderer.current.initialized);
        Mesh2 mesh = surface.mesh;
        // half way: the top row is a quarter of the window's width, the bottom row a point
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        magic.renderer.onDrawFrame(null);
        float[] at = mesh.positions.data;
        int last = mesh.columns * 3;
        assertEquals(mesh.width / 4, at[last] - at[0], 1e-4f);
        int bottom = mesh.rows * (mesh.columns + 1) * 3;
        assertEquals(at[bottom], at[bottom + last], 1e-4f);
        // at the end the whole window is one point in the middle of its bottom edge
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        magic.renderer.onDrawFrame(null);
        at = mesh.positions.data;
        assertEquals(mesh.offset.values[0], at[0], 1e-4f);
        assertEquals(mesh.offset.values[1] - mesh.height / 2, at[1], 1e-4f);
    }
}
