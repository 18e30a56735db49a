/*
 * Runs the quick-ball feature end to end under Robolectric. The test grants the overlay
 * permission, marks the app purchased, enables the accessibility service in secure settings and
 * starts it, then turns the switch on through the settings screen. It taps the singleton manager's
 * ball view and menu view directly, since they live in a window outside any activity. The menu's
 * back button must reach the service as a global back action and close the menu. Once the overlay
 * permission is revoked, the menu no longer opens, the switch is stored off, and a later click of
 * the switch leaves no window showing.
 */
package launcher.pie.launcher.quickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityService;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickBallManagerTest {

    /** A tap on a view of a window over the apps (the ball's own window, not an activity's). */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling 300 ms of main-looper time lets the work posted by the tap run, such as the click
        // that the up event triggers and the opening or closing of the menu. Without it, the
        // checks that follow would see the state from before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void theSwitchShowsTheBallWhoseMenuGoesBackThroughTheAccessibilityServiceAndNeedsTheOverlayPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true).commit();
        // Both secure settings mark the service, named as package/class, as enabled before
        // Robolectric creates it on the next lines.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + QuickBallAccessibilityService.class.getName());
        QuickBallAccessibilityService service = Robolectric.setupService(QuickBallAccessibilityService.class);
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        HomeTouch.clickPreference(settings, "Quick ball");

        HomeTouch.clickPreference(settings, "Enable quick ball");
        QuickBallManager manager = QuickBallManager.getInstance();
        assertTrue(manager.homeView.isAttachedToWindow());

        tap(manager.homeView);
        assertNotNull(manager.menuView);
        assertTrue(manager.homeView.isMenuOpen);

        tap(manager.menuView.findViewById(R.id.quick_ball_back));
        // The first global action the shadow recorded must be back, which shows the menu's back
        // button went through the service.
        assertEquals(AccessibilityService.GLOBAL_ACTION_BACK, (int) shadowOf(service).getGlobalActionsPerformed().get(0));
        assertNull(manager.menuView); // the menu closed behind the action
        assertFalse(manager.homeView.isMenuOpen);

        // Once the permission to draw over apps is taken away, the menu can't open: a toast tells
        // why and the switch is stored off.
        ShadowSettings.setCanDrawOverlays(false);
        tap(manager.homeView);
        // The menu view is still there after this failed open, so the test checks that it is
        // detached rather than null.
        assertFalse(manager.menuView.isAttachedToWindow());
        assertEquals(app.getString(R.string.permission_need), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_quick_ball_switch", true));

        HomeTouch.clickPreference(settings, "Enable quick ball");
        assertFalse(manager.isWindowShowing());
    }
}
