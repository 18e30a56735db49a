/*
 * Sets the launcher's drawer animation through Settings, opens the app drawer and checks that the
 * animation runs on the launcher's MagicSurfaceView with the drawer view as its first surface. The
 * test then calls the renderer's GL callbacks itself on the test thread and runs the main looper
 * until the drawer's bitmap is taken, matching the drawer's width.
 */
package com.zenleria.magicsurfaceview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.WindowAnimSurfaceRenderer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicSurfaceViewTest {

    @Test
    public void macWindowDrawerOpensThroughTheLaunchersMagicSurface() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        // Settings, App drawer, Drawer animation: MacWindows
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "App drawer");
        HomeTouch.clickPreference(settings, "Drawer animation");
        // Item 1 of the latest alert dialog, the Drawer animation choices.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Back to the home screen so the drawer handle can be clicked there.
        HomeTouch.back(launcher);

        launcher.findViewById(R.id.all_apps_handle).performClick();
        MagicSurfaceView magic = launcher.findViewById(R.id.magic_surface_view);
        assertSame(magic, launcher.getMagicSurfaceView());
        assertEquals(View.VISIBLE, magic.getVisibility());
        assertTrue(magic.running);
        // The first surface of the renderer's current scene must be a WindowAnimSurfaceRenderer,
        // or the cast fails.
        WindowAnimSurfaceRenderer drawer = (WindowAnimSurfaceRenderer) magic.renderer.current.surfaces.get(0);
        assertSame(launcher.getAppsView(), drawer.view);

        // the GL thread's frames: the drawer's picture is taken on the main thread, then drawn
        magic.renderer.onSurfaceCreated(null, null);
        // 800 by 1200 is the surface size given to the renderer for this frame.
        magic.renderer.onSurfaceChanged(null, 800, 1200);
        magic.renderer.onDrawFrame(null);
        // At most 100 rounds of 10 ms, about one second, for the main thread to take the drawer's
        // picture.
        for (int i = 0; i < 100 && drawer.bitmap == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(launcher.getAppsView().getWidth(), drawer.bitmap.getWidth());
    }
}
