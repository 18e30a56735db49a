/*
 * Opens the launcher's sidebar by dragging the first page right, then checks each card the sidebar
 * builds from stubbed system sources. The sources are a stored weather forecast, a calendar
 * content provider, a sticky battery broadcast, the shadowed activity manager's memory figures and
 * registered storage stats. The cards are built off the main thread, so the test sleeps and idles
 * the main looper in bounded loops until their text appears. Back then hides the sidebar without
 * finishing the launcher.
 */
package launcher.pie.launcher.slidingmenu.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.QueryOnlyProvider;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.slidingmenu.container.TaboolaNewsViewTest;
import launcher.pie.launcher.slidingmenu.custom.SidebarOS14Weather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SidebarLayoutCustomTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The system's calendar: today's events (a meeting, a weekly class on today's weekday) and a weekly one on another day. */
    public static class CalendarProvider extends QueryOnlyProvider {
        /**
         * Columns the stub cursor offers; rrule and duration are filled only for the two weekly
         * rows, whose dtend is 0.
         */
        static final String[] COLUMNS = {"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 10);
            today.set(Calendar.MINUTE, 0);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
            // two-letter rule day codes; otherDay is always a weekday other than today.
            String weekday = new String[] {"SU", "MO", "TU", "WE", "TH", "FR", "SA"}[today.get(Calendar.DAY_OF_WEEK) - 1];
            String otherDay = weekday.equals("MO") ? "TU" : "MO";
            long tenToday = today.getTimeInMillis();
            today.set(Calendar.HOUR_OF_DAY, 18);
            // Both weekly events start at 18:00 exactly three weeks back, which is the same
            // weekday as today, so only Yoga repeats onto today.
            today.add(Calendar.DAY_OF_MONTH, -21);
            long sixThreeWeeksAgo = today.getTimeInMillis();
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            // Standup runs for one hour from 10:00 today, so it sorts before Yoga at 18:00.
            cursor.addRow(new Object[] {"Standup", "-16776961", tenToday, tenToday + 3600_000L, null, null});
            cursor.addRow(new Object[] {"Yoga", "-16711936", sixThreeWeeksAgo, 0L, "FREQ=WEEKLY;BYDAY=" + weekday, "P1800S"});
            // Swim repeats on a different weekday, so it must stay out of today's schedule of two
            // rows.
            cursor.addRow(new Object[] {"Swim", "-65536", sixThreeWeeksAgo, 0L, "FREQ=WEEKLY;BYDAY=" + otherDay, "P3600S"});
            return cursor;
        }
    }

    @Test
    public void draggingTheFirstPageRightOpensTheSidebarWithWeatherCalendarBatteryMemoryStorageAndNews() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // The permission is granted and the provider registered before the sidebar opens, so the
        // calendar card can query it.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        launcher.getSharedPreferences("weather", 0).edit().putString("last_weather_forecast",
                "{\"city\":\"Oslo\",\"country\":\"NO\",\"temp\":-3,\"high\":1,\"low\":-6,\"condition\":\"Snow\"}").commit();
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64));
        // 3 GiB of the machine's memory in use; 64 GB of storage in 4 KB blocks, a quarter free.
        long gib = 1024L * 1024 * 1024;
        // The first line of /proc/meminfo is MemTotal in kB, so its second field times 1024 gives
        // the machine's total bytes. For example, 16384000 kB gives 16777216000 bytes.
        String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1];
        long total = Long.parseLong(memTotal) * 1024;
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // availMem is the total minus 3 GiB, so the memory card reports 3.0 in use.
        memory.availMem = total - 3 * gib;
        shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        long blocks = 64_000_000_000L / 4096;
        // 64,000,000,000 / 4096 gives 15,625,000 blocks, with a quarter of them, 3,906,250, both
        // free and available. Both counts fit in an int.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) blocks, (int) (blocks / 4), (int) (blocks / 4));

        SidebarLayoutCustom sidebar = launcher.findViewById(R.id.sidebar);
        assertEquals(View.GONE, sidebar.getVisibility());
        TaboolaNewsViewTest.dragFirstPage(launcher);
        assertEquals(View.VISIBLE, sidebar.getVisibility());

        // The cards are built on a worker thread, then shown in place of the spinner.
        for (int i = 0; i < 200 && (sidebar.findViewById(R.id.memory_use) == null
                || text(sidebar, R.id.memory_use).isEmpty()); i++) {
            // Each round sleeps 20 ms for the worker thread, then runs what it posted to the main
            // looper, for at most 200 rounds or about 4 s.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup cards = sidebar.getContainerView();
        SidebarOS14Weather weather = (SidebarOS14Weather) cards.getChildAt(0);
        assertEquals("Oslo, NO", text(weather, R.id.weather_city));
        assertEquals("-3°", text(weather, R.id.weather_temperature));
        // The calendar card: this month, today, and today's events in time order. Robolectric reports
        // the launcher's window as GONE, so the sidebar is told it is shown, as the window does on a device.
        sidebar.dispatchWindowVisibilityChanged(View.VISIBLE);
        Calendar today = Calendar.getInstance();
        assertEquals(today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US).toUpperCase(Locale.US), text(sidebar, R.id.week_tv));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(sidebar, R.id.day_tv));
        RecyclerView schedule = sidebar.findViewById(R.id.calendar_schedule_rc);
        // Waits up to 100 rounds for the schedule adapter to hold both of today's events.
        for (int i = 0; i < 100 && schedule.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list is measured 400 wide and at most 800 high, then laid out by hand; only after
        // that do its child views exist.
        schedule.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        schedule.layout(0, 0, 400, schedule.getMeasuredHeight());
        assertEquals(2, schedule.getChildCount());
        assertEquals("Standup", text(schedule.getChildAt(0), R.id.cs_content_tv));
        assertEquals("Yoga", text(schedule.getChildAt(1), R.id.cs_content_tv));
        // Yoga starts at 18:00 and its P1800S duration adds 30 minutes, so it ends at 18:30.
        assertEquals("18:00 - 18:30", text(schedule.getChildAt(1), R.id.cs_content_duration_tv));
        assertEquals("64%", text(sidebar, R.id.battery_level));
        // The card shows 3.0 used over the total rounded up to whole GiB; for example, 15.5 GiB of
        // memory shows 3.0/16.
        assertEquals("3.0/" + (int) Math.ceil((double) total / gib), text(sidebar, R.id.memory_use));
        assertEquals("/64GB", text(sidebar, R.id.total));
        // Three quarters of 64 GB is in use, which gives 48.0.
        assertEquals("48.0", text(sidebar, R.id.used));
        // Below the cards the news container shows; the news stand-in finds no items.
        View news = sidebar.findViewById(R.id.news_container);
        assertTrue(news.isShown());
        assertEquals(View.VISIBLE, news.findViewById(R.id.loading_fail).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.progress_bar).getVisibility());

        // Back with the sidebar open only hides the sidebar; the launcher keeps running.
        launcher.onBackPressed();
        assertEquals(View.GONE, sidebar.getVisibility());
        assertFalse(launcher.isFinishing());
    }
}
