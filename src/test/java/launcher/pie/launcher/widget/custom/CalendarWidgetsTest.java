package launcher.pie.launcher.widget.custom;

import static launcher.pie.launcher.widget.custom.Clock3dWidgetViewTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetsTest {

    @Test
    public void calendarClockRemainingDaysAndCalendarWidgetsShowTodayOnHomeScreenCells() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        CalendarClock3dWidgetView clock = new CalendarClock3dWidgetView(launcher, null);
        CalendarRemain3dWidgetView remain = new CalendarRemain3dWidgetView(launcher, null);
        OSCalendarView calendar = new OSCalendarView(launcher, null);
        place(launcher, clock, 0, 0);
        place(launcher, remain, 2, 0);
        place(launcher, calendar, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        assertSame(clock, page.getChildAt(1, 1));
        assertSame(calendar, page.getChildAt(0, 2));

        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.getActualMaximum(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)),
                ((TextView) remain.findViewById(R.id.year_remain)).getText().toString());
        calendar.onWindowVisibilityChanged(View.VISIBLE);
        assertEquals(today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US).toUpperCase(Locale.US),
                ((TextView) calendar.findViewById(R.id.calendar_week)).getText().toString());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                ((TextView) calendar.findViewById(R.id.calendar_day)).getText().toString());

        // 9:41 on Tuesday 5 March 2030 on the device's clock.
        Calendar at = Calendar.getInstance();
        at.set(2030, Calendar.MARCH, 5, 9, 41, 0);
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());

        // Robolectric reports the launcher's window as GONE, so the clock is told it is shown.
        TextClock time = (TextClock) clock.findViewById(R.id.calendar_bg);
        time.onVisibilityAggregated(true);
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("9:41\nTue 5 Mar"));
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis() + 60_000L);
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("9:42"));

        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // screens the launcher itself opened at its start
        }
        calendar.findViewById(R.id.calendar_parent).performClick();
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }
}
