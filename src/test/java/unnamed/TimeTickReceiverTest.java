package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.eyeprotect.ColorViewManager;

@RunWith(RobolectricTestRunner.class)
public class TimeTickReceiverTest {

    private static View filter() {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getEnclosingClass() == ColorViewManager.class) {
                return view;
            }
        }
        return null;
    }

    private static void send(Application app, String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clockTickInsideTheScheduledWindowTurnsEyeProtectionOnButADateChangeDoesNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Launchers and filters that earlier tests made (in earlier applications) stay in statics: drop them.
        TimeReceiverHelper.listeners.clear();
        java.lang.reflect.Field registeredIn = TimeReceiverHelper.class.getDeclaredField("sContext");
        registeredIn.setAccessible(true);
        registeredIn.set(null, null);
        java.lang.reflect.Field filterManager = ColorViewManager.class.getDeclaredField("sInstance");
        filterManager.setAccessible(true);
        filterManager.set(null, null);
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int end = (minutes + 5) % (24 * 60);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_protection_timing", true)
                .putString("pref_protection_start_time", minutes / 60 + ":" + minutes % 60)
                .putString("pref_protection_end_time", end / 60 + ":" + end % 60).commit();
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(Launcher.class).setup();
        assertNull(filter());

        send(app, Intent.ACTION_DATE_CHANGED);
        assertNull(filter());
        assertFalse(LauncherHelper.getEyeProtection(app));

        send(app, Intent.ACTION_TIME_TICK);
        assertNotNull(filter());
        assertTrue(LauncherHelper.getEyeProtection(app));
    }
}
