/*
 * Places the 3D clock, digital clock and music widgets, then checks the time they show, that a
 * time tick moves the 3D clock on, and which apps their taps open. installWith registers a clock
 * app and a music app whose activities match the alarm and music intents. The device clock is
 * fixed before launch, but the digital clock reads the host's time. Its text is therefore checked
 * against two formats, taken just before and just after it is placed.
 */
package launcher.pie.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import com.weather.widget.LiuDigitalClock5;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Clock3dWidgetViewTest {

    private static ComponentName installWith(String packageName, String label, IntentFilter filter) {
        ComponentName app = Start.installApp(packageName, label);
        // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without it
        // would not match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
        return app;
    }

    @Test
    public void clockAndMusicWidgetsPlacedFromTheSheetShowTheTimeMoveOnAndOpenTheirApps() throws Exception {
        installWith("com.example.clock", "Clock", new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS));
        IntentFilter music = new IntentFilter(Intent.ACTION_MAIN);
        music.addCategory(Intent.CATEGORY_APP_MUSIC);
        ComponentName musicApp = installWith("com.example.music", "Music", music);
        // 9:41 on Tuesday 5 March 2030 on the device's clock.
        Calendar at = Calendar.getInstance();
        // Calendar.set leaves the milliseconds from getInstance in place; only the minute shown
        // matters here.
        at.set(2030, Calendar.MARCH, 5, 9, 41, 0);
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());
        Launcher launcher = (Launcher) Start.launch("", "");
        Clock3dWidgetView clock = (Clock3dWidgetView) HomeTouch.placeWidget(launcher, "3D clock");
        // The digital clock reads the machine's time, which Robolectric does not set.
        String before = new SimpleDateFormat("h:mm EEE, MMM d", Locale.getDefault()).format(new Date());
        LiuDigitalClock5 digital = (LiuDigitalClock5) HomeTouch.placeWidget(launcher, "Digital clock");
        String after = new SimpleDateFormat("h:mm EEE, MMM d", Locale.getDefault()).format(new Date());
        Music3dWidgetView player = (Music3dWidgetView) HomeTouch.placeWidget(launcher, "Music");

        // Robolectric reports the launcher's window as GONE, so the clock is told it is shown, as
        // the window does on a device.
        TextClock time = (TextClock) clock.getClockContainer();
        time.onVisibilityAggregated(true);
        // The 3D clock follows the device clock set before launch, so it reads 9:41.
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("9:41"));
        String shown = ((TextView) digital.findViewById(R.id.clock_time)).getText() + " "
                + ((TextView) digital.findViewById(R.id.clock_date)).getText();
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        assertEquals(View.GONE, digital.findViewById(R.id.clock_weather).getVisibility());

        // A minute later the system's time tick moves the 3D clock on.
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis() + 60_000L);
        // The clock was set 60,000 ms later, so the tick must move it from 9:41 to 9:42.
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("9:42"));

        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // screens the launcher itself opened at its start
        }
        HomeTouch.tap(clock.getClockContainer());
        // The clock tap resolves to the installed clock app through its SHOW_ALARMS filter.
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());
        HomeTouch.tap(player.getMusicContainer());
        // The music tap must resolve to the installed music app's component.
        assertEquals(musicApp, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
