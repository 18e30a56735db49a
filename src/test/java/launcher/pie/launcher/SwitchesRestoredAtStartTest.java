/*
 * Shows that switches turned on through the launcher's settings survive a simulated process
 * restart. endProcess removes overlay windows and nulls the QuickBallManager and ColorViewManager
 * singletons by reflection, so the second launch can rebuild them only from stored state. It runs
 * after each test and is also called between the two launches inside each test. A purchase flag in
 * the default shared preferences is set first. The second test clears it before the restart and
 * expects no quick ball and no started service.
 */
package launcher.pie.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;

import launcher.pie.launcher.eyeprotect.ColorViewManager;
import launcher.pie.launcher.fingerslideanim.FingerSlideAnimViewTest;
import launcher.pie.launcher.fingerslideanim.FingerSlideAnimView;
import launcher.pie.launcher.fullscreendisplay.FullScreenService;
import launcher.pie.launcher.quickball.QuickBallManager;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/** What the user switched on comes back when the launcher starts again in a new process. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchesRestoredAtStartTest {

    /** The process ends: its windows over other apps close and its managers are forgotten. */
    @After
    public void endProcess() throws Exception {
        // removeViewImmediate detaches at once, so filter() sees the window gone right after this
        // returns.
        WindowManager windows = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Only TYPE_APPLICATION_OVERLAY windows are removed; the activity's own windows stay.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                windows.removeViewImmediate(view);
            }
        }
        // getDeclaredField throws NoSuchFieldException if a singleton field is renamed, which
        // fails the test.
        forget(QuickBallManager.class, "instance");
        forget(ColorViewManager.class, "sInstance");
    }

    private static void forget(Class<?> type, String singleton) throws Exception {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        // The receiver is null because the fields are static.
        field.set(null, null);
    }

    private static void setPurchased(Context context, boolean purchased) {
        // commit writes synchronously, so the next launch reads the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchased", purchased).commit();
    }

    /** Settings, then each named screen's switch, as the user turns them on. */
    private static void switchOn(Launcher launcher, String... screensAndSwitches) {
        // Arguments come in pairs: a screen title, then a switch on it. After each pair, back
        // returns to the settings root. An odd count throws ArrayIndexOutOfBoundsException.
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        for (int i = 0; i < screensAndSwitches.length; i += 2) {
            HomeTouch.clickPreference(settings, screensAndSwitches[i]);
            HomeTouch.clickPreference(settings, screensAndSwitches[i + 1]);
            HomeTouch.back(settings);
        }
        HomeTouch.back(launcher);
    }

    /**
     * The eye filter window is found by its view class being nested in ColorViewManager. Returns
     * null when no such window exists.
     */
    private static View filter() {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getEnclosingClass() == ColorViewManager.class) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void quickBallFullScreenGesturesEyeFilterAndFingerSlideComeBackAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reports the overlay permission as granted for the ball and filter windows.
        ShadowSettings.setCanDrawOverlays(true);
        setPurchased(app, true);
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        HomeTouch.openOverview(launcher);
        HomeTouch.tap(launcher.findViewById(R.id.magic_finger_button));
        View chooser = launcher.findViewById(R.id.magic_finger_view);
        // Picks the chooser entry tagged 2, then closes the chooser.
        HomeTouch.tap(chooser.findViewWithTag(2)); // "star"
        HomeTouch.tap(chooser.findViewById(R.id.llClose));
        switchOn(launcher, "Quick ball", "Enable quick ball", "Full screen display", "Enable full screen display");
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Eye protection");
        // Eye protection opens its own activity; its switch is clicked there.
        HomeTouch.nextStarted(settings).findViewById(R.id.eye_protection_switch).performClick();
        assertNotNull(shadowOf(app).getNextStartedService());
        // Ends the process by hand here; the null filter shows the old window is gone before the
        // restart.
        endProcess();
        assertNull(filter());

        Launcher next = (Launcher) Start.launch("", "");
        assertTrue(QuickBallManager.getInstance().homeView.isAttachedToWindow());
        // The restart must queue FullScreenService from saved settings alone.
        assertEquals(FullScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(filter().isAttachedToWindow());
        FingerSlideAnimView finger = next.getFingerAnimView();
        // A leftward swipe from x 300 to 200, halfway down the workspace.
        int y = next.getWorkspace().getHeight() / 2;
        HomeTouch.swipe(next, 300, y, 200, y);
        // Drawn pixels show the chosen finger effect was restored.
        assertTrue(FingerSlideAnimViewTest.drawnPixels(finger) > 0);
    }

    /** The quick ball and the full-screen gestures are prime features: a lapsed purchase leaves them off. */
    @Test
    public void primeSwitchesStayOffAtTheNextStartOnceThePurchaseHasLapsed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        setPurchased(app, true);
        switchOn((Launcher) Start.launch("", ""), "Quick ball", "Enable quick ball", "Full screen display", "Enable full screen display");
        // Confirms the switches took effect while the purchase held.
        assertNotNull(shadowOf(app).getNextStartedService());
        // The lapse is saved before the restart, so the next start reads it.
        setPurchased(app, false);
        endProcess();

        Start.launch("", "");
        // A null homeView means the restored manager never attached the ball.
        assertNull(QuickBallManager.getInstance().homeView);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
