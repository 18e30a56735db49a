/*
 * Checks the calendar widgets against a calendar provider defined here. CalendarProvider answers
 * instance queries from the static instances table, keeping only the rows that overlap the
 * requested window, and is registered under CalendarContract's authority before each launch. The
 * first test stores two events today and one yesterday, places four calendar widgets and fixes the
 * device clock. It then checks the dates, the day count, the schedule list, the time tick and the
 * calendar app launch. The second test starts without READ_CALENDAR and checks that the schedule
 * stays empty and a hint asks for the permission until it is granted.
 */
package launcher.pie.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.slidingmenu.lib.SidebarLayoutCustomTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetsTest {

    /** The system's calendar: the event instances (title, colour, start, end) that lie in the window asked for. */
    public static class CalendarProvider extends SidebarLayoutCustomTest.CalendarProvider {
        /**
         * Shared across tests and read on each query. Rows hold title, colour, start millis and
         * end millis, and each test sets this table before registering the provider.
         */
        static Object[][] instances = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Segments 2 and 3 are the window's begin and end in milliseconds.
            List<String> path = uri.getPathSegments(); // instances/when/<begin>/<end>
            long begin = Long.parseLong(path.get(2));
            long end = Long.parseLong(path.get(3));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : instances) {
                // Overlap test for half-open spans: an event from 10:00 to 11:00 does not match a
                // window from 11:00 to 12:00, because its end is not after 11:00.
                if ((long) row[2] < end && (long) row[3] > begin) {
                    // The row must have as many values as the projection has columns, five here,
                    // or MatrixCursor rejects it; selection and sortOrder are ignored.
                    cursor.addRow(new Object[] {row[0], row[1], row[2], row[3], 0});
                }
            }
            return cursor;
        }
    }

    private static long at(Calendar day, int hour, int minute) {
        // Cloning leaves the caller's day unchanged. Seconds and milliseconds come from that day,
        // so at(today, 18, 0) is 18:00 plus today's current seconds.
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time.getTimeInMillis();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void calendarWidgetsPlacedFromTheSheetShowTodayAndTodaysEventsFromTheCalendar() throws Exception {
        // Today (the machine's date, which the widgets read) a class at six and a stand-up at ten,
        // and yesterday a party, in the calendar.
        Calendar today = Calendar.getInstance();
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        CalendarProvider.instances = new Object[][] {
                {"Yoga", 0xFF00FF00, at(today, 18, 0), at(today, 18, 30)},
                {"Party", 0xFFFF0000, at(yesterday, 20, 0), at(yesterday, 23, 0)},
                {"Standup", 0xFF0000FF, at(today, 10, 0), at(today, 11, 0)}};
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        Launcher launcher = (Launcher) Start.launch("", "");
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);

        OSCalendarView calendar = (OSCalendarView) HomeTouch.placeWidget(launcher, "Calendar");
        CalendarClock3dWidgetView clock = (CalendarClock3dWidgetView) HomeTouch.placeWidget(launcher, "Calendar clock");
        CalendarRemain3dWidgetView remain = (CalendarRemain3dWidgetView) HomeTouch.placeWidget(launcher, "Days left");
        Today3dWidgetView day = (Today3dWidgetView) HomeTouch.placeWidget(launcher, "Today");
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        assertSame(calendar, page.getChildAt(1, 1));
        assertSame(day, page.getChildAt(3, 3));
        // Days left is the year's length minus today's day of the year: on day 60 of a 365-day
        // year, that is 305.
        assertEquals(String.valueOf(today.getActualMaximum(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)),
                text(remain, R.id.year_remain));

        // Robolectric reports the launcher's window as GONE, so the widgets are told they are shown,
        // as the window does on a device; the device's clock says 9:41 today.
        SystemClock.setCurrentTimeMillis(at(today, 9, 41));
        launcher.getWorkspace().dispatchWindowVisibilityChanged(View.VISIBLE);
        TextClock time = clock.findViewById(R.id.calendar_bg);
        time.onVisibilityAggregated(true);
        day.getTodayContainer().onVisibilityAggregated(true);
        // The expected start is the pattern with the time written in: 9:41, then a line break,
        // then the short weekday, day and month.
        assertTrue(time.getText().toString(), time.getText().toString().startsWith(
                new SimpleDateFormat("9:41\nEEE d MMM", Locale.getDefault()).format(today.getTime())));
        assertEquals(new SimpleDateFormat("EEEE\nd MMMM", Locale.getDefault()).format(today.getTime()),
                ((TextClock) day.getTodayContainer()).getText().toString());
        // The weekday is expected in US English and upper case, whatever the default locale is.
        assertEquals(today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US).toUpperCase(Locale.US),
                text(calendar, R.id.calendar_week));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(calendar, R.id.calendar_day));
        RecyclerView schedule = calendar.findViewById(R.id.calendar_schedule);
        // The schedule fills asynchronously. This loop runs up to 100 passes of 20 ms, two seconds
        // in all, idling the main looper so the loaded rows are delivered.
        for (int i = 0; i < 100 && schedule.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out at 400 wide and at most 800 high makes the RecyclerView create
        // child views for its rows.
        schedule.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        schedule.layout(0, 0, 400, schedule.getMeasuredHeight());
        // Yesterday's party lies outside today's window, which leaves two rows. The provider
        // returns Yoga first, so Standup leading shows that the rows are put in start-time order
        // after the query.
        assertEquals(2, schedule.getChildCount());
        assertEquals("Standup", text(schedule.getChildAt(0), R.id.schedule_title));
        assertEquals("10:00 - 11:00", text(schedule.getChildAt(0), R.id.schedule_duration));
        assertEquals("Yoga", text(schedule.getChildAt(1), R.id.schedule_title));
        // With the permission granted, the permission hint is hidden.
        assertEquals(View.GONE, calendar.findViewById(R.id.schedule_permission).getVisibility());

        // A minute later the system's time tick moves the clock on.
        SystemClock.setCurrentTimeMillis(at(today, 9, 42));
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("9:42"));

        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // screens the launcher itself opened at its start
        }
        // The queue was drained above, so the next started activity is the one this tap opens.
        calendar.findViewById(R.id.calendar_parent).performClick();
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    @Test
    public void withoutThePermissionTheCalendarAsksForItAndShowsTodaysEventsOnceGranted() throws Exception {
        Calendar today = Calendar.getInstance();
        CalendarProvider.instances = new Object[][] {{"Standup", 0xFF0000FF, at(today, 10, 0), at(today, 11, 0)}};
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        Launcher launcher = (Launcher) Start.launch("", "");
        OSCalendarView calendar = (OSCalendarView) HomeTouch.placeWidget(launcher, "Calendar");
        launcher.getWorkspace().dispatchWindowVisibilityChanged(View.VISIBLE);
        View hint = calendar.findViewById(R.id.schedule_permission);
        RecyclerView schedule = calendar.findViewById(R.id.calendar_schedule);
        // Without READ_CALENDAR the hint is shown and the adapter holds no rows, even though the
        // provider holds an event today.
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(0, schedule.getAdapter().getItemCount());

        hint.performClick();
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // The system's answer: granted.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Robolectric does not answer the request, so the result is passed to the launcher
        // directly, after the grant so that a later permission check succeeds.
        launcher.onRequestPermissionsResult(3002, new String[] {Manifest.permission.READ_CALENDAR},
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        // Same bounded wait as above, two seconds at most, for the reload after the grant.
        for (int i = 0; i < 100 && schedule.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals("Standup", text(schedule.getChildAt(0), R.id.schedule_title));
    }
}
