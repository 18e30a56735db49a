package launcher.pie.launcher.eyeprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.setting.SettingsActivity;

import unnamed.TimeReceiverHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EyeProtectionManagerTest {

    /** The filter's window view, or null when it is not on the screen. */
    private static View filter() {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getEnclosingClass() == ColorViewManager.class) {
                return view;
            }
        }
        return null;
    }

    private static int pixel(View filter) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        filter.layout(0, 0, 4, 4);
        filter.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    @Test
    public void switchWithoutThePermissionAsksForItAndOnceAllowedDrawsTheFilterWhoseStrengthAndScheduleTheClockFollows() throws Exception {
        // Launchers of earlier tests in this process were never closed: their clock listeners and
        // their application's receiver are forgotten, so that this launcher's registers it here.
        TimeReceiverHelper.listeners.clear();
        Field registeredIn = TimeReceiverHelper.class.getDeclaredField("sContext");
        registeredIn.setAccessible(true);
        registeredIn.set(null, null);
        ShadowSettings.setCanDrawOverlays(false);
        Launcher launcher = (Launcher) Start.launch("", "");
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Eye protection");
        EyeProtectionActivity screen = HomeTouch.nextStarted(settings);
        CompoundButton master = screen.findViewById(R.id.eye_protection_switch);

        // Not allowed to draw over apps: the switch stays off and a notice's button opens the
        // system page that allows it.
        master.performClick();
        assertFalse(master.isChecked());
        assertNull(filter());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());

        // Allowed: on draws the filter, the strength slid to its left end clears it; off takes it
        // away and is stored.
        ShadowSettings.setCanDrawOverlays(true);
        master.performClick();
        assertTrue(LauncherHelper.getEyeProtection(screen));
        assertNotEquals(Color.TRANSPARENT, pixel(filter()));
        SeekBar strength = screen.findViewById(R.id.temperature_seekBar);
        int[] at = new int[2];
        strength.getLocationInWindow(at);
        HomeTouch.swipe(screen, at[0] + strength.getWidth() / 2f, at[1] + strength.getHeight() / 2f, at[0], at[1] + strength.getHeight() / 2f);
        assertEquals(Color.TRANSPARENT, pixel(filter()));
        master.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(filter());
        assertFalse(LauncherHelper.getEyeProtection(screen));
        master.performClick();

        // A schedule from two to thirty minutes ahead: off now. The wall clock cannot be moved
        // here, so the window moving back stands for the time passing: the launcher's clock tick
        // turns the filter on once the time is inside the window and off once it has left it.
        ((CompoundButton) screen.findViewById(R.id.eye_protection_timing_switch)).performClick();
        pickTime(screen, R.id.eye_turn_on_time_container, 2);
        pickTime(screen, R.id.eye_end_time_container, 30);
        assertNull(filter());
        assertFalse(LauncherHelper.getEyeProtection(screen));
        // A date change is no clock tick: the filter waits for the tick.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_protection_start_time", time(-1)).commit();
        launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(filter());
        clockTick(launcher, "pref_protection_start_time", -1);
        assertTrue(filter().isAttachedToWindow());
        assertTrue(LauncherHelper.getEyeProtection(screen));
        clockTick(launcher, "pref_protection_end_time", -1);
        assertNull(filter());
        assertFalse(LauncherHelper.getEyeProtection(screen));
    }

    /** Picks a time in the screen's time dialog, the given minutes from now. */
    private static void pickTime(EyeProtectionActivity screen, int container, int addMinutes) {
        screen.findViewById(container).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, addMinutes);
        dialog.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String time(int addMinutes) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, addMinutes);
        return at.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", at.get(Calendar.MINUTE));
    }

    /** Moves a window edge to the given minutes from now, then the clock ticks. */
    private static void clockTick(Launcher launcher, String edge, int addMinutes) {
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString(edge, time(addMinutes)).commit();
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
