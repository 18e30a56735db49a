package launcher.pie.launcher.fullscreendisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import launcher.pie.launcher.R;
import launcher.pie.launcher.fullscreendisplay.View.FullScreenDragViewLeft;
import launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityService;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class FullScreenServiceTest {

    private static void clickSwitch(SettingsActivity settings) {
        ViewGroup list = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.fragment_container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            if (text != null && "Enable full screen display".equals(text.getText().toString())) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no switch row");
    }

    private static SettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent().putExtra("fragment_title", "full_screen_display")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 900, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theSettingsSwitchStartsTheServiceWhoseLeftEdgeDragGoesBackAndTurningItOffStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // Unpaid, the switch stays off and nothing starts.
        clickSwitch(open());
        assertNull(shadowOf(app).getNextStartedService());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true).commit();
        SettingsActivity settings = open();
        clickSwitch(settings);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FullScreenService.class.getName(), started.getComponent().getClassName());
        ServiceController<FullScreenService> service = Robolectric.buildService(FullScreenService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FullScreenManager.getInstance().hasView());
        FullScreenDragViewLeft left = null;
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof FullScreenDragViewLeft) {
                left = (FullScreenDragViewLeft) view;
            }
        }

        // With the gestures service on, a drag in from the left edge performs Back through it.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + QuickBallAccessibilityService.class.getName());
        QuickBallAccessibilityService accessibility = Robolectric.setupService(QuickBallAccessibilityService.class);
        touch(left, MotionEvent.ACTION_DOWN, 2);
        touch(left, MotionEvent.ACTION_MOVE, 200);
        touch(left, MotionEvent.ACTION_UP, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AccessibilityService.GLOBAL_ACTION_BACK, (int) shadowOf(accessibility).getGlobalActionsPerformed().get(0));

        clickSwitch(settings);
        assertEquals(FullScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(FullScreenManager.getInstance().hasView());
    }
}
