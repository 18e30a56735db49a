package launcher.pie.launcher.quickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import launcher.pie.launcher.R;
import launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityService;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class QuickBallManagerTest {

    private static void clickSwitch(SettingsActivity settings) {
        ViewGroup list = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.fragment_container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            if (text != null && "Enable quick ball".equals(text.getText().toString())) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no switch row");
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void theSwitchShowsTheBallWhoseMenuBackButtonGoesBackThroughTheAccessibilityService() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true).commit();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + QuickBallAccessibilityService.class.getName());
        QuickBallAccessibilityService service = Robolectric.setupService(QuickBallAccessibilityService.class);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent().putExtra("fragment_title", "quick_ball")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        clickSwitch(settings);
        QuickBallManager manager = QuickBallManager.getInstance();
        assertTrue(manager.homeView.isAttachedToWindow());

        tap(manager.homeView);
        assertNotNull(manager.menuView);
        assertTrue(manager.homeView.isMenuOpen);

        tap(manager.menuView.findViewById(R.id.quick_ball_back));
        assertEquals(AccessibilityService.GLOBAL_ACTION_BACK, (int) shadowOf(service).getGlobalActionsPerformed().get(0));
        assertNull(manager.menuView); // the menu closed behind the action
        assertFalse(manager.homeView.isMenuOpen);

        clickSwitch(settings);
        assertFalse(manager.isWindowShowing());
    }
}
