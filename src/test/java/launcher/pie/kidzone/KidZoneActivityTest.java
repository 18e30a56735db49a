/*
 * Walks the kid zone as a parent would: from the launcher's Settings through the first-start
 * guide, which sets the parent pattern 1-2-3-6, to a running kid zone, its pattern-locked settings
 * and its timer. Helpers chain screens by taking each activity the previous one started, so their
 * steps must run in this order. runService stands in for the system: it reports the kid zone as
 * the top task and creates the service with the intent the kid zone started.
 */
package launcher.pie.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.locker.ChooseLockPattern;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class KidZoneActivityTest {

    /** The kid zone's service and its count keep running in the process past the test that started them. */
    @After
    public void serviceGone() {
        KidZoneService.isRunning = false;
        KidZoneActivity.timerRunning = false;
    }

    /**
     * Settings -> Start the kid zone with no password yet: its guide comes first, whose password step
     * sets the parent's pattern 1-2-3-6; Back to the settings and the row again starts the kid zone.
     */
    static KidZoneActivity startFirstTime(SettingsActivity settings) {
        // With no password set, this first click opens a kid zone that finishes at once and starts
        // its guide.
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_kidzone_start_title));
        KidZoneActivity refused = HomeTouch.nextStarted(settings);
        assertTrue(refused.isFinishing());
        KidZoneGuide guide = HomeTouch.nextStarted(refused);
        HomeTouch.tap(guide.findViewById(R.id.kidzone_guide_password));
        // Confirms the guide's dialog; idling the main looper lets the click's posted work start
        // the pattern chooser.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChooseLockPattern choose = HomeTouch.nextStarted(guide);
        // Drawn twice, the second time confirming the first; a match finishes the chooser.
        HomeTouch.drawPattern(choose.findViewById(R.id.lock_pattern_view), 1, 2, 3, 6);
        HomeTouch.drawPattern(choose.findViewById(R.id.lock_pattern_view), 1, 2, 3, 6);
        assertTrue(choose.isFinishing());
        HomeTouch.back(guide);
        // The same row, now with a password set, starts a kid zone that stays open.
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_kidzone_start_title));
        return HomeTouch.nextStarted(settings);
    }

    /** The system runs the service the kid zone asked for, with the kid zone in front. */
    private static void runService(KidZoneActivity zone) {
        // The only task the shadow ActivityManager reports has the kid zone on top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = zone.getComponentName();
        shadowOf((ActivityManager) zone.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
        // getNextStartedService takes the intent the kid zone started; startCommand passes flags 0
        // and start id 1.
        Robolectric.buildService(KidZoneService.class, shadowOf(zone.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
    }

    /** The parent's pattern drawn on the kid zone opens its settings. */
    static KidzoneConfigActivity openConfig(KidZoneActivity zone) {
        // The parent pattern set by startFirstTime; any other pattern is refused.
        HomeTouch.drawPattern(zone.findViewById(R.id.kidzone_pattern), 1, 2, 3, 6);
        KidzoneConfigActivity config = HomeTouch.nextStarted(zone);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(zone); // the settings cover it
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(zone);
        return config;
    }

    /** Row i of the kid zone settings (0: apps, 2: time, 3: leave). */
    static View configRow(KidzoneConfigActivity config, int i) {
        // The content frame's first child is the settings' row container, whose child i is the
        // row.
        return ((ViewGroup) ((ViewGroup) config.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    @Test
    public void aFirstStartGoesThroughTheGuideAndTheKidZoneCoversItsAppsWhenTheScreenGoesOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KidZoneActivity zone = startFirstTime(HomeTouch.openSettings((Launcher) Start.launch("", "")));
        assertFalse(zone.isFinishing());
        // Starting the kid zone started its service.
        assertEquals(KidZoneService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, zone.contentView.getVisibility());
        assertEquals(View.GONE, zone.maskView.getVisibility());

        // The screen-off broadcast is delivered on the main looper, hence the idle before the
        // checks.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(zone.stopped);
        assertEquals(View.VISIBLE, zone.maskView.getVisibility());
        assertEquals(View.VISIBLE, zone.maskHint.getVisibility());
        assertEquals(View.GONE, zone.contentView.getVisibility());
    }

    @Test
    public void onlyTheParentsPatternOpensTheKidZoneSettings() throws Exception {
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        // No preference row can be clicked by the plain title Kid zone, so clickPreference throws
        // AssertionError.
        assertThrows(AssertionError.class, () -> HomeTouch.clickPreference(settings, "Kid zone"));
        KidZoneActivity zone = startFirstTime(settings);
        // Ends on 5 instead of 6, so the pattern is wrong: a toast and no new activity.
        HomeTouch.drawPattern(zone.findViewById(R.id.kidzone_pattern), 1, 2, 3, 5);
        assertEquals(zone.getString(R.string.input_pwd_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(zone).getNextStartedActivity());
        assertTrue(openConfig(zone) instanceof KidzoneConfigActivity);
    }

    @Test
    public void backStaysInTheRunningKidZoneWhichItsSettingsLeave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KidZoneActivity zone = startFirstTime(HomeTouch.openSettings((Launcher) Start.launch("", "")));
        runService(zone);
        // Back is taken by the running kid zone, which stays open.
        HomeTouch.back(zone);
        assertFalse(zone.isFinishing());

        KidzoneConfigActivity config = openConfig(zone);
        HomeTouch.tap(configRow(config, 3));
        // Brought back to the front by the settings' Leave button, the kid zone ends.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(zone, shadowOf(config).getNextStartedActivity());
        assertTrue(zone.isFinishing());
        assertFalse(KidZoneService.isRunning);
        // Leaving stops the kid zone's service and sends the finish broadcast checked next.
        assertEquals(KidZoneService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(sent -> "launcher.pie.launcher.ACTION_KIDZONE_FINISH".equals(sent.getAction())));
    }

    @Test
    public void theAllowedTimeSetInTheKidZoneSettingsCountsDownOnItsTimer() throws Exception {
        KidZoneActivity zone = startFirstTime(HomeTouch.openSettings((Launcher) Start.launch("", "")));
        runService(zone);
        // No timer shows before an allowed time is set.
        assertEquals(View.GONE, zone.timerView.getVisibility());

        KidzoneConfigActivity config = openConfig(zone);
        HomeTouch.tap(configRow(config, 2)); // the middle of the bar: an hour
        // Lets the tap's posted work finish before leaving the settings.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        HomeTouch.back(config);
        // Resuming the kid zone is what shows its timer and starts the count.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(zone);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // ten seconds of the hour go
        assertEquals(View.VISIBLE, zone.timerView.getVisibility());
        // Minutes and seconds left of the hour after ten seconds have been idled.
        assertEquals("59:49", zone.timerView.getText().toString());
    }
}
