package launcher.pie.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Clock3dWidgetViewTest {

    /** Puts the widget on the home screen's first page at the cell, two by two. */
    public static void place(Launcher launcher, View widget, int cellX, int cellY) {
        place(launcher, widget, cellX, cellY, 2);
    }

    /** Puts the widget on the home screen's first page at the cell, span by span cells. */
    public static void place(Launcher launcher, View widget, int cellX, int cellY, int span) {
        ItemInfo info = new ItemInfo();
        info.container = -100;
        info.screenId = 0;
        info.cellX = cellX;
        info.cellY = cellY;
        info.spanX = span;
        info.spanY = span;
        launcher.getWorkspace().addInScreen(widget, info);
    }

    @Test
    public void clockTodayWeatherAndMusicWidgetsShowTheTimeDateAndForecastAndOpenTheirApps() throws Exception {
        ComponentName clockApp = Start.installApp("com.example.clock", "Clock");
        IntentFilter showAlarms = new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS);
        showAlarms.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(clockApp, showAlarms);
        ComponentName musicApp = Start.installApp("com.example.music", "Music");
        IntentFilter music = new IntentFilter(Intent.ACTION_MAIN);
        music.addCategory(Intent.CATEGORY_APP_MUSIC);
        music.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(musicApp, music);
        Launcher launcher = (Launcher) Start.launch("", "");
        Clock3dWidgetView clock = new Clock3dWidgetView(launcher, null);
        Today3dWidgetView today = new Today3dWidgetView(launcher, null);
        launcher.getSharedPreferences("weather", 0).edit().putString("last_weather_forecast",
                "{\"city\":\"Lisbon\",\"country\":\"PT\",\"temp\":21,\"high\":24,\"low\":15,\"condition\":\"Sunny\"}").commit();
        Weather3dWidgetView weather = new Weather3dWidgetView(launcher, null);
        place(launcher, clock, 0, 0);
        place(launcher, today, 2, 0);
        place(launcher, weather, 0, 2);
        Music3dWidgetView player = new Music3dWidgetView(launcher, null);
        place(launcher, player, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(clock, ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0));
        assertTrue(clock.getClockContainer().isShown());
        assertEquals("21° Sunny · Lisbon, PT",
                ((TextView) weather.getWeatherContainer().findViewById(R.id.clock_weather)).getText().toString());

        // 9:41 on 5 March 2030 on the device's clock; Robolectric reports the launcher's window as
        // GONE, so the clocks are told they are shown, as the window does on a device.
        Calendar at = Calendar.getInstance();
        at.set(2030, Calendar.MARCH, 5, 9, 41, 0);
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());
        TextClock time = (TextClock) clock.getClockContainer();
        time.onVisibilityAggregated(true);
        today.getTodayContainer().onVisibilityAggregated(true);
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("9:41"));
        assertEquals(new SimpleDateFormat("EEEE\nd MMMM", Locale.getDefault()).format(at.getTime()),
                ((TextClock) today.getTodayContainer()).getText().toString());

        // A minute later the system's time tick moves the clock on.
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis() + 60_000L);
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("9:42"));

        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // screens the launcher itself opened at its start
        }
        clock.getClockContainer().performClick();
        Intent alarms = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, alarms.getAction());
        today.getTodayContainer().performClick();
        Intent calendar = shadowOf(launcher).getNextStartedActivity();
        assertTrue(calendar.hasCategory(Intent.CATEGORY_APP_CALENDAR));
        player.getMusicContainer().performClick();
        assertEquals(musicApp, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
