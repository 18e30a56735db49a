/*
 * Tests the full-screen display feature from its settings switch. The switch starts
 * FullScreenService only when the "is_purchased" preference is true; because Robolectric only
 * records the start, each test builds the service from the recorded intent and gives it one start
 * command. The running service puts left and right drag strips into windows, found here through
 * WindowManagerGlobal, shows a foreground notification and runs a Timer thread until it is
 * destroyed. A drag in from a strip either sends the user to the accessibility settings or, once
 * QuickBallAccessibilityService is enabled, performs Back through it.
 */
package launcher.pie.launcher.fullscreendisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.fullscreendisplay.View.FullScreenDragViewLeft;
import launcher.pie.launcher.fullscreendisplay.View.FullScreenDragViewRight;
import launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityService;
import launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityServiceOpenHelper;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class FullScreenServiceTest {

    /**
     * Returns the first window view of the given type, or null when no such window exists.
     */
    private static <T extends View> T strip(Class<T> type) {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** A drag over the strip from x0 to x1. */
    private static void drag(View strip, float x0, float x1) {
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The down is at x0 and the move and up are at x1, all at y 900 with one shared
            // downTime, so the strip sees a single gesture.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    action == MotionEvent.ACTION_DOWN ? x0 : x1, 900, 0);
            strip.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs whatever the strip posted to the main looper, so toasts and started
        // activities are recorded before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the strip at x, with no move. */
    private static void tap(View strip, float x) {
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 900, 0);
            strip.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A prime user turns the switch on in the settings; the service it asks for is started. */
    private static ServiceController<FullScreenService> startFromSwitch(SettingsActivity settings) {
        Application app = RuntimeEnvironment.getApplication();
        // The purchase flag is stored before the clicks so that the switch is allowed to turn on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true).commit();
        HomeTouch.clickPreference(settings, "Full screen display");
        HomeTouch.clickPreference(settings, "Enable full screen display");
        // The recorded intent is built into a real service, then created and given one start
        // command with flags 0 and start id 1.
        ServiceController<FullScreenService> service = Robolectric.buildService(FullScreenService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void turningTheSwitchOffEndsThePolling() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        // A snapshot of the threads before the start lets the service's Timer thread be told apart
        // from threads already running; java.util.Timer names its threads "Timer-" followed by a
        // number.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<FullScreenService> service = startFromSwitch(settings);
        Thread poll = null;
        // Of the new threads, the last one whose name starts with "Timer-" is kept; if there were
        // none, poll would stay null and the join would throw.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                poll = thread;
            }
        }
        // The second click turns the switch off; after destroy, the join waits at most two seconds
        // for the Timer thread to end.
        HomeTouch.clickPreference(settings, "Enable full screen display");
        service.destroy();
        poll.join(2000);
        assertFalse(poll.isAlive());
    }

    @Test
    public void theServiceShowsItsNotificationInAChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        ServiceController<FullScreenService> service = startFromSwitch(settings);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        // The channel id on the foreground notification must name a channel registered with the
        // notification manager.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
        HomeTouch.clickPreference(settings, "Enable full screen display");
        service.destroy();
    }

    @Test
    public void theSwitchStartsTheServiceWhoseSideStripsAskForTheGesturesServiceWhileItIsOffAndGoBackOnceItIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        Launcher launcher = (Launcher) Start.launch("", "");
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Full screen display");
        // Unpaid, the switch stays off and nothing starts.
        HomeTouch.clickPreference(settings, "Enable full screen display");
        // Without the purchase the click starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true).commit();
        // With the purchase stored, the page is left and opened again, and the switch is clicked
        // once more.
        HomeTouch.back(settings);
        HomeTouch.clickPreference(settings, "Full screen display");
        HomeTouch.clickPreference(settings, "Enable full screen display");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FullScreenService.class.getName(), started.getComponent().getClassName());
        ServiceController<FullScreenService> service = Robolectric.buildService(FullScreenService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FullScreenManager.getInstance().hasView());

        // With the gestures service off, a drag in from either side says so and opens the
        // accessibility settings.
        int width = app.getResources().getDisplayMetrics().widthPixels;
        String askForService = app.getString(R.string.full_screen_no_accesses);
        drag(strip(FullScreenDragViewLeft.class), 2, 200);
        assertEquals(askForService, ShadowToast.getTextOfLatestToast());
        assertEquals(QuickBallAccessibilityServiceOpenHelper.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Clearing the toasts keeps the first drag's toast from satisfying the check on the right
        // strip.
        ShadowToast.reset();
        drag(strip(FullScreenDragViewRight.class), width - 2, width - 200);
        assertEquals(askForService, ShadowToast.getTextOfLatestToast());
        assertEquals(QuickBallAccessibilityServiceOpenHelper.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A plain tap after a drag in asks for nothing.
        tap(strip(FullScreenDragViewLeft.class), 2);
        tap(strip(FullScreenDragViewRight.class), width - 2);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the gestures service on, a drag in from the left edge performs Back through it.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + QuickBallAccessibilityService.class.getName());
        QuickBallAccessibilityService accessibility = Robolectric.setupService(QuickBallAccessibilityService.class);
        drag(strip(FullScreenDragViewLeft.class), 2, 200);
        // The first recorded global action is Back.
        assertEquals(AccessibilityService.GLOBAL_ACTION_BACK, (int) shadowOf(accessibility).getGlobalActionsPerformed().get(0));

        HomeTouch.clickPreference(settings, "Enable full screen display");
        // Turning the switch off stops the service; destroying it then removes the strips from the
        // manager.
        assertEquals(FullScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(FullScreenManager.getInstance().hasView());
    }
}
