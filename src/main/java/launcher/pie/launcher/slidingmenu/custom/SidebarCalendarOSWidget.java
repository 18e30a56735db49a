/*
 * Draws a calendar widget that shows a month grid of day cells and a list of events for one chosen
 * day. Each time the window becomes visible, onWindowVisibilityChanged rebuilds dayList for the
 * current month and calls updateData(), which passes today's midnight to updateData(long). Tapping
 * a day cell passes that day's midnight instead. updateData(long) checks the calendar read
 * permission and then hands a call to updateSchedule to b_2.b; updateSchedule queries the events
 * provider, expands recurrence rules, builds ScheduleItem rows and posts them into scheduleItems.
 * The two RecyclerView adapters read dayList and scheduleItems, onMeasure sizes their cells
 * through dayItemWidth, dayItemHeight and scheduleItemHeight, and scheduleItems is replaced and
 * read only under its own lock.
 */
package launcher.pie.launcher.slidingmenu.custom;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.h.f.b_2;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.util.OsUtil;
import launcher.pie.launcher.widget.custom.OSBasicWidget;

/**
 * The widget is also the click listener for its parent view and for every schedule row, so each of
 * those taps either requests the calendar permission or opens the calendar app.
 */
public class SidebarCalendarOSWidget extends OSBasicWidget implements View.OnClickListener {

    /**
     * Grid contents in cell order: seven weekday letters, then one entry per cell of the month's
     * rows, with "" for cells before day 1 and after the last day. Its size can be 35, 42 or 49,
     * and onMeasure uses seven rows only when it is above 42.
     */
    ArrayList<String> dayList;
    private TextView mDayTv, mWeekTv, mPermissionReqTv;
    private RecyclerView mDayRecyclerView, mScheduleRecyclerView;
    private CalendarDayAdapter mDayAdapter;
    private ScheduleAdapter mScheduleAdapter;
    /**
     * The three sizes are recomputed in onMeasure. dayOfMonth is the selected day, drawn on the
     * circle background, and it starts out equal to currentDay.
     */
    int dayItemWidth = 0,dayItemHeight = 0,scheduleItemHeight = 0,dayOfMonth = 0;
    private Typeface fontFace;
    /**
     * Today's date of the month, drawn in the accent text color when it is not the selected day.
     */
    private int currentDay = 0;
    /**
     * Shared between updateSchedule's posted runnable and ScheduleAdapter; every access
     * synchronizes on this list.
     */
    private final ArrayList<ScheduleItem> scheduleItems = new ArrayList<>();
    private View mParent;

    public SidebarCalendarOSWidget(Context context) {
        super(context, null);
        this.dayList = new ArrayList<>();
    }


    // Converts a calendar duration string (e.g. P1W, P1DT2H30M, P3600S) into seconds
    public static int parseDuration(String str) {
        int days = 0, hours = 0, minutes = 0, seconds = 0, weeks = 0;
        // Strings shorter than three characters, such as "P" or "1S", give 0 without any parsing.
        if (str.length() < 3) {
            return 0;
        }
        // Without a leading P the same parsing still runs on the whole string.
        if (str.startsWith("P")) {
            str = str.substring(1);
        }
        int timeIndex = str.indexOf("T");
        try {
            parse: {
                // A T after other text ends the date part, and the digits before it count as days
                // only when the character before the T is 'D'. For "1DT2H30M" this gives days = 1
                // and continues with "2H30M"; a trailing T ends parsing.
                if (timeIndex > 0) {
                    char prevIndexChar = str.charAt(timeIndex - 1);
                    if (prevIndexChar == 'D') {
                        days = Integer.parseInt(str.substring(0, timeIndex - 1));
                    }
                    if (timeIndex == str.length() - 1) break parse;
                    else str = str.substring(timeIndex + 1);
                } else {
                    // A T at the very start, as in "T1H" once P is removed, is simply dropped.
                    // Otherwise days are read from the text before a D, if there is one.
                    if (timeIndex == 0) str = str.substring(1);
                    int dayIndex = str.indexOf("D");
                    if (dayIndex > 0) {
                        days = Integer.parseInt(str.substring(0, dayIndex));
                        if (dayIndex == str.length() - 1) break parse;
                        else str = str.substring(dayIndex + 1);
                    }
                }
                // Weeks, hours, minutes and seconds are then read in that order. Each unit letter
                // must have digits before it, the remainder after it is parsed next, and a unit
                // letter that ends the string leaves the labeled block.
                int weekIndex = str.indexOf("W");
                if (weekIndex > 0) {
                    weeks = Integer.parseInt(str.substring(0, weekIndex));
                    if (weekIndex == str.length() - 1) break parse;
                    else str = str.substring(weekIndex + 1);
                }
                int hIndex = str.indexOf("H");
                if (hIndex > 0) {
                    hours = Integer.parseInt(str.substring(0, hIndex));
                    if (hIndex == str.length() - 1) break parse;
                    else str = str.substring(hIndex + 1);
                }
                int mIndex = str.indexOf("M");
                if (mIndex > 0) {
                    minutes = Integer.parseInt(str.substring(0, mIndex));
                    if (mIndex < str.length() - 1) {
                        str = str.substring(mIndex + 1);
                    } else {
                        break parse;
                    }
                }
                int sIndex = str.indexOf("S");
                if (sIndex > 0) {
                    seconds = Integer.parseInt(str.substring(0, sIndex));
                }
            }
        } catch (Exception e) {
            // A parse failure keeps the units read so far: "P1DxH" sets days = 1, then fails on
            // "x", and returns 86400.
            e.printStackTrace();
        }

        // Example: "P1DT2H30M" gives ((1 + 0) * 24 + 2) * 3600 + 30 * 60 = 95400; "P1W" gives 7 *
        // 24 * 3600 = 604800; "P3600S" gives 3600.
        return ((days + weeks * 7) * 24 + hours) * 60 * 60 + minutes * 60 + seconds;
    }

    /**
     * startTime is the millisecond time of the chosen day's midnight, as built by updateData() or
     * by a day-cell tap.
     */
    final void updateData(long startTime){
        if (Utilities.ATLEAST_MARSHMALLOW){
            int permissionState = getContext().checkSelfPermission("android.permission.READ_CALENDAR");
            // While the permission is denied, the hint view is shown and the current scheduleItems
            // stay as they are.
            if (permissionState != PackageManager.PERMISSION_GRANTED){
                if (mPermissionReqTv!=null)mPermissionReqTv.setVisibility(VISIBLE);
                return;//dont read data
            }else if (mPermissionReqTv !=null){
                ViewGroup viewGroup = ((ViewGroup)mPermissionReqTv.getParent());
                if (viewGroup!=null){
                    viewGroup.removeView(mPermissionReqTv);
                    mPermissionReqTv = null;
                }

            }
        }
        // The first lambda runs updateSchedule; the second ignores its two arguments and posts a
        // refresh of the schedule list to the view.
        b_2.b(()->{
            updateSchedule(startTime);
        },(s, error)->{
            post(()->{
                if (mScheduleAdapter!=null)mScheduleAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Builds at most a few ScheduleItem rows for the day that begins at startTime, sorts them by
     * start time, and swaps them into scheduleItems on the view's thread.
     */
    private void updateSchedule(long startTime){
        ArrayList<ScheduleItem> scheduleItemList = new ArrayList<>();
        Cursor cursor = null,cursorColor = null;
        try{
            String[] projection = new String[] {
                    CalendarContract.Events.TITLE,
                    CalendarContract.Events.CALENDAR_COLOR,
                    CalendarContract.Events.DTSTART,
                    CalendarContract.Events.DTEND,
                    CalendarContract.Events.RRULE,
                    CalendarContract.Events.DURATION
            };
            // The first argument fills "rrule != ?"; the other two are the window bounds. For a
            // midnight startTime, the window ends 86,400,000 ms later.
            String[] selectionArgs = new String[]{"0",""+startTime,"" + (startTime + 1000*60*60*24) };
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            ContentResolver cr = getContext().getContentResolver();

            if (Utilities.ATLEAST_R){
                Bundle queryArgs = new Bundle();
                // In SQL terms, rows whose rrule is non-null and not "0" pass the first clause and
                // are filtered later by expanding the rule. Other rows must start and end inside
                // the window, and the results are ordered by title.
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION,
                        "rrule != ? or (dtstart >= ? and dtend <= ? )");
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,selectionArgs);
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                        CalendarContract.Events.TITLE);
                cursor = cr.query(
                        CalendarContract.Events.CONTENT_URI.buildUpon().build(), projection,queryArgs, null);

                // On devices whose Build.BRAND matches this string, a second events provider is
                // queried with the same projection and arguments, and its rows go through an
                // identical loop below.
                if ("realme".equalsIgnoreCase(Build.BRAND)){
                    // realme devices also keep events in the ColorOS calendar provider
                    cursorColor = cr.query(Uri.parse("content://com.coloros.calendar/events").buildUpon().build(), projection,queryArgs, null);
                }
            }else{
                cursor = cr.query(CalendarContract.Events.CONTENT_URI, projection, "rrule != ? or (dtstart >= ? and dtend <= ? )", selectionArgs, CalendarContract.Events.TITLE);
            }

        }catch (Exception e){
            // If a query throws, the method returns before building anything, so the displayed
            // schedule is left unchanged.
            if (cursor != null) cursor.close();
            return;
        }
        try {
            if (cursor != null) {
                SimpleDateFormat dfShort = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                String displayName = "";
                String calendarColor;
                // Column indexes follow the projection order: title, calendar color, start, end,
                // rule, duration.
                while (cursor.moveToNext()) {
                    displayName = cursor.getString(0);
                    calendarColor = cursor.getString(1);
                    long start = cursor.getLong(2);
                    long end = cursor.getLong(3);
                    String rrule = cursor.getString(4);
                    String duration = cursor.getString(5);
                    df.format(new Date(start));
                    // Rows with an empty title are skipped entirely.
                    if (!TextUtils.isEmpty(displayName)) {
                        long dstart = start;
                        long dend;
                        String durationStr = null;
                        if (!TextUtils.isEmpty(rrule)) {
                            try {
                                // For a recurring event, the iterator starts at the event's first
                                // start and is fast-forwarded to startTime; the next occurrence
                                // becomes dstart, and the row is dropped if the rule has no
                                // occurrences left.
                                RecurrenceRule rule = new RecurrenceRule(rrule);
                                RecurrenceRuleIterator ruleIterator = rule.iterator(new DateTime(dstart));
                                ruleIterator.fastForward(startTime);
                                if (!ruleIterator.hasNext()) {
                                    continue;
                                }
                                dstart = ruleIterator.nextDateTime().getTimestamp();
                                Date today = new Date(startTime);
                                today.setHours(0);

                                // next24 is startTime's date with the hour set to 0, plus 24
                                // hours. For a midnight startTime, only occurrences inside that
                                // one day survive the check below.
                                long next24 = today.getTime() + 24 * 60 * 60 * 1000;
                                if (dstart  < startTime || dstart > next24) {
                                    //非当天数据，过滤掉
                                    continue;
                                }
                                // The end time is taken from DURATION. For example, an occurrence
                                // at 09:00 with "PT1H30M" (5400 s) shows "09:00 - 10:30"; without
                                // a DURATION no time range is shown.
                                if (!TextUtils.isEmpty(duration)) {
                                    dend = dstart + parseDuration(duration) * 1000L;
                                    durationStr = dfShort.format(new Date(dstart)) + " - " + dfShort
                                            .format(new Date(dend));
                                }

                            } catch (InvalidRecurrenceRuleException e){
                                // A rule string the library cannot parse drops the row.
                                continue;
                            }

                        } else if (dstart <= startTime || (dend = end) == dstart
                                || dend - dstart == 24 * 60 * 60 * 1000) {

                        } else {
                            durationStr = dfShort.format(new Date(dstart)) + " - " + dfShort
                                    .format(new Date(dend));
                        }
                        // The ScheduleItem constructor parses the color string, so a missing color
                        // falls back there.
                        ScheduleItem scheduleItem = new ScheduleItem(displayName, durationStr, calendarColor, dstart);
                        scheduleItemList.add(scheduleItem);
                        // The size check runs after each add, so this loop stops at five items.
                        if (scheduleItemList.size()>=5)break;
                    }
                }
                cursor.close();

            }

            // Same steps for the second provider's cursor. Because the size check follows each
            // add, this loop can still add one row when the list already holds five.
            if (cursorColor != null) {
                SimpleDateFormat dfShort = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                String displayName = "";
                String calendarColor;
                while (cursorColor.moveToNext()) {
                    displayName = cursorColor.getString(0);
                    calendarColor = cursorColor.getString(1);
                    long start = cursorColor.getLong(2);
                    long end = cursorColor.getLong(3);
                    String rrule = cursorColor.getString(4);
                    String duration = cursorColor.getString(5);
                    if (!TextUtils.isEmpty(displayName)) {
                        long dstart = start;
                        long dend;
                        String durationStr = null;
                        if (!TextUtils.isEmpty(rrule)) {
                            try {
                                RecurrenceRule rule = new RecurrenceRule(rrule);
                                RecurrenceRuleIterator ruleIterator = rule.iterator(new DateTime(dstart));
                                ruleIterator.fastForward(startTime);
                                if (!ruleIterator.hasNext()) {
                                    continue;
                                }
                                dstart = ruleIterator.nextDateTime().getTimestamp();
                                Date today = new Date(startTime);
                                today.setHours(0);

                                long next24 = today.getTime() + 24 * 60 * 60 * 1000;
                                if (dstart  < startTime || dstart > next24) {
                                    //非当天数据，过滤掉
                                    continue;
                                }
                                if (!TextUtils.isEmpty(duration)) {
                                    dend = dstart + parseDuration(duration) * 1000L;
                                    durationStr = dfShort.format(new Date(dstart)) + " - " + dfShort
                                            .format(new Date(dend));
                                }

                            } catch (InvalidRecurrenceRuleException e){
                                continue;
                            }

                        } else if (dstart <= startTime || (dend = end) == dstart
                                || dend - dstart == 24 * 60 * 60 * 1000) {

                        } else {
                            durationStr = dfShort.format(new Date(dstart)) + " - " + dfShort
                                    .format(new Date(dend));
                        }
                        ScheduleItem scheduleItem = new ScheduleItem(displayName, durationStr, calendarColor, dstart);
                        scheduleItemList.add(scheduleItem);
                        if (scheduleItemList.size()>=5)break;
                    }
                }
                cursorColor.close();

            }


            // With no events, a single placeholder row holds the hint text, and the list's top
            // padding is set to half the month label's measured height; otherwise the top padding
            // is 0.
            if (scheduleItemList.size() == 0) {
                ScheduleItem scheduleItem = new ScheduleItem(getResources().getString(R.string.calendar_not_schedule_hint));
                scheduleItemList.add(scheduleItem);
                mLauncher.runOnUiThread(() -> {
                    mScheduleRecyclerView.setPadding(mScheduleRecyclerView.getPaddingLeft(), mWeekTv.getMeasuredHeight() / 2, mScheduleRecyclerView.getPaddingRight(),
                            mScheduleRecyclerView.getPaddingBottom());
                });

            } else {
                mLauncher.runOnUiThread(() -> {
                    mScheduleRecyclerView.setPadding(mScheduleRecyclerView.getPaddingLeft(), 0, mScheduleRecyclerView.getPaddingRight(),
                            mScheduleRecyclerView.getPaddingBottom());
                });
            }
            // Rows are ordered by ascending start time; the placeholder is always alone in the
            // list, so its zero start time never matters.
            Collections.sort(scheduleItemList,(o1,o2)->{
                return (int)(o1.startTime-o2.startTime);
            });
            // The new rows replace the old ones under the lock inside the posted runnable, so the
            // adapter's count and contents change together before notifyDataSetChanged.
            post(() -> {
                synchronized (scheduleItems){
                    scheduleItems.clear();
                    scheduleItems.addAll(scheduleItemList);
                }
                if (mScheduleAdapter!=null)mScheduleAdapter.notifyDataSetChanged();
            });

        }catch (Exception e){
            // A failure while reading closes whichever cursors are open and leaves scheduleItems
            // as they were.
            e.printStackTrace();
            if (cursor != null) cursor.close();
            if (cursorColor != null) cursorColor.close();
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.calendar_widget_label);
    }

    @Override
    public void init() {
        super.init();
        // The container's two colors are both set to white before the layout is inflated into it.
        mWidgetContainer.setStartColor(Color.WHITE);
        mWidgetContainer.setEndColor(Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated into mWidgetContainer, so the findViewById lookups below find its
        // children.
        inflater.inflate(R.layout.sliding_menu_os_calendar_widget_layout,mWidgetContainer);

        mParent = findViewById(R.id.parent);
        mWeekTv = findViewById(R.id.week_tv);
        mDayTv = findViewById(R.id.day_tv);
        mPermissionReqTv = findViewById(R.id.cd_per_req);
        // The font is loaded once and used for the day number and for event titles.
        fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aileron-Bold.ttf");
        if (mDayTv!=null)mDayTv.setTypeface(fontFace);
        mScheduleRecyclerView = findViewById(R.id.calendar_schedule_rc);
        mDayRecyclerView = findViewById(R.id.calendar_day_grid_layout_rc);
        // Seven columns, one per weekday, matching the Sunday-first order of dayList.
        GridLayoutManager gm = new GridLayoutManager(getContext(), 7);
        mDayAdapter = new CalendarDayAdapter();
        mDayRecyclerView.setLayoutManager(gm);
        mDayRecyclerView.setAdapter(mDayAdapter);
        mParent.setOnClickListener(this);
        mScheduleAdapter = new ScheduleAdapter();
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mScheduleRecyclerView.setAdapter(mScheduleAdapter);
        // The base widget's title view is hidden; the month label in this layout takes its place.
        mWidgetTitleView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (Utilities.ATLEAST_MARSHMALLOW){
            int permissionState = mLauncher.checkSelfPermission("android.permission.READ_CALENDAR");
            // Without the permission, a tap requests it and registers this widget as
            // mLauncher.mPermissionReqBaseView instead of opening the calendar.
            if (permissionState != PackageManager.PERMISSION_GRANTED){
                mLauncher.requestPermissions(new String[]{Manifest.permission.READ_CALENDAR},3002);
                mLauncher.mPermissionReqBaseView = this;
                return;
            }
        }
        Intent intent;
        // Any failure to build or start the calendar intent is swallowed, so the tap then does
        // nothing.
        try{
            intent = OsUtil.getCalenderIntent(mLauncher.getPackageManager());
            mLauncher.startActivity(intent);
        }catch (Exception e){

        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        int containerHeight = getMeasuredHeight();
        int maxWidth = getMeasuredWidth();
        // lp and mcParam are the same LayoutParams object, so mcHeight and mcWidth read below
        // equal containerHeight and maxWidth.
        FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams());
        lp.height = containerHeight;
        lp.width = maxWidth;
        lp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams mcParam = mWidgetContainer.getLayoutParams();
        int mcHeight = mcParam.height;
        int mcWidth = mcParam.width;
        int oldDayItemHeight = dayItemHeight;//old day item height, the day adapter is only notified when it changes

        // Day cells share 88% of half the container width across seven columns: with width 1000,
        // (500 * 0.88) / 7 gives 62.
        dayItemWidth = (int)(( mcWidth / 2 ) * 0.88 / 7);

        // Rows share 88% of the height minus the month label. With height 800, a label of 40 and
        // 42 entries, (704 - 40) / 6 gives 110.
        dayItemHeight = (int)(( mcHeight * 0.88 - mWeekTv.getMeasuredHeight() ) / (dayList.size()>42?7:6));
        // Cells shorter than they are wide are made square, and the missing height is added to the
        // container. With height 400, (352 - 40) / 6 = 52 < 62, so 60 px are added and mcHeight
        // becomes 460.
        if (dayItemHeight < dayItemWidth){
            int incrHeight = (dayItemWidth - dayItemHeight) * (dayList.size()>42?7:6);
            dayItemHeight = dayItemWidth;
            mcHeight = mcHeight + incrHeight;
        }

        lp.height = mcHeight;
        mcParam.height = mcHeight;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mcHeight, MeasureSpec.EXACTLY);
        // The container and parent are measured at exactly the possibly grown height, which is
        // also reported as this view's height.
        mWidgetContainer.measure(widthMeasureSpec,heightMeasureSpec);
        mParent.measure(widthMeasureSpec,heightMeasureSpec);

        int oldScheduleItemHeight = scheduleItemHeight;// old schedule item height
        // Each schedule row gets a third of 88% of the container height; with mcHeight 460 that is
        // 134.
        scheduleItemHeight = (int)((mcHeight * 0.88) / 3);
        // Adapters are refreshed only when a cell size changes, so a measure pass that changes
        // nothing does not rebind the lists.
        if (oldDayItemHeight != dayItemHeight){
            if (mDayAdapter !=null)mDayAdapter.notifyDataSetChanged();
        }

        if (scheduleItemHeight!=oldScheduleItemHeight){
            if (mScheduleAdapter!=null)mScheduleAdapter.notifyDataSetChanged();
        }

        setMeasuredDimension(maxWidth, mcHeight);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == VISIBLE){
            Calendar c = Calendar.getInstance();

            // Both the selected day and today are reset to today's date, so a day picked earlier
            // reverts whenever the window becomes visible.
            dayOfMonth = currentDay = c.get(Calendar.DATE);
            int month = c.get(Calendar.MONTH);
            int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
            if (mDayTv!=null)mDayTv.setText("" + dayOfMonth);

            String[] months = new String[]{"JANUARY", "FEBRUARY", "MARCH",
                    "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER",
                    "OCTOBER", "NOVEMBER", "DECEMBER"};

            if (month < 12)
                mWeekTv.setText(months[month]);

            // Header letters in Sunday-first order, matching the DAY_OF_WEEK values 1 to 7.
            dayList.clear();
            dayList.add("S");
            dayList.add("M");
            dayList.add("T");
            dayList.add("W");
            dayList.add("T");
            dayList.add("F");
            dayList.add("S");
            int maxDate = c.getActualMaximum(Calendar.DATE);
            // leftDay is the number of blank cells before day 1. If today is Wednesday the 10th
            // (dayOfWeek 4), (4 - 3 + 7) % 7 = 1, so the 1st falls on Monday.
            int leftDay = (dayOfWeek - dayOfMonth % 7 + 7) % 7;
            int totalCells = leftDay + maxDate;
            // With leftDay 1 and 30 days, 31 cells need 4 full rows plus 1 partial row, so 5 rows.
            int rowCount = totalCells / 7 + (totalCells % 7 > 0 ? 1 : 0);
            for (int i = 7; i < rowCount * 7 + 7; i++) {
                // In that example, cell 7 is blank, cells 8 to 37 hold "1" to "30", and cells 38
                // to 41 are blank, giving a 42-entry list.
                if (i < leftDay + 7 || i >= leftDay + 7 + maxDate) {
                    dayList.add("");
                } else {
                   dayList.add((i - leftDay - 7 + 1) + "");
                }
            }
            // The grid is rebound and today's schedule is reloaded every time the window becomes
            // visible.
            mDayAdapter.notifyDataSetChanged();
            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void updateData() {
        long startTime = new Date(System.currentTimeMillis()).getTime();
        Date thisDay = new Date(startTime);
        // The time is cleared to midnight, so the query window starts at 00:00:00 today and
        // lasts 24 hours.
        thisDay.setHours(0);
        thisDay.setMinutes(0);
        thisDay.setSeconds(0);
        // The set calls leave the milliseconds in place, so dividing and multiplying by 1000 drops
        // them and gives an exact midnight time.
        updateData(thisDay.getTime() / 1000 * 1000);
    }

    private class ScheduleItem{
        String title,duration;
        int color;
        long startTime;
        /**
         * Placeholder constructor: color stays 0 and duration stays null, so the adapter hides
         * both the color mark and the time text.
         */
        ScheduleItem(String title){
            this.title = title;
        }

        ScheduleItem(String title,String duration,String color,long startTime){
            this.title = title;
            this.duration = duration;
            // CALENDAR_COLOR arrives as a decimal string. A null or non-numeric value falls back
            // to the same color used for today's date in the grid.
            try {
                this.color = Integer.parseInt(color);
            }catch (Exception e){
                e.printStackTrace();
                this.color = 0xffff2222;
            }

            this.startTime = startTime;
        }
    }

    class DayHolder extends RecyclerView.ViewHolder{

        TextView tv;
        public DayHolder(View itemView) {
            super(itemView);
            // The inflated item view is itself the TextView.
            tv = (TextView) itemView;
        }
    }

    private class ScheduleHolder extends RecyclerView.ViewHolder{
        TextView titleTv,durationTv;
        ImageView colorIv;
        LinearLayout containerView;
        public ScheduleHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.cs_content_tv);
            containerView = itemView.findViewById(R.id.calendar_container_ll);
            durationTv = itemView.findViewById(R.id.cs_content_duration_tv);
            // containerView may be absent from the layout, and the adapter checks it for null
            // before changing its margin.
            colorIv = itemView.findViewById(R.id.cs_iv);
        }
    }

    /**
     * Binds one cell per dayList entry, header letters included, and draws the selected day and
     * today differently.
     */
    class CalendarDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.sliding_menu_os_calendar_widget_day_grid_item_layout, parent, false);
            return new DayHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final DayHolder h = (DayHolder) holder;
            LinearLayout.MarginLayoutParams p = ((LinearLayout.MarginLayoutParams)h.tv.getLayoutParams());

            h.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same permission path as the widget's own click handler.
                    if (Utilities.ATLEAST_MARSHMALLOW){
                        int permissionState = mLauncher.checkSelfPermission("android.permission.READ_CALENDAR");
                        if (permissionState != PackageManager.PERMISSION_GRANTED){
                            mLauncher.requestPermissions(new String[]{Manifest.permission.READ_CALENDAR},3002);
                            mLauncher.mPermissionReqBaseView = SidebarCalendarOSWidget.this;
                            return;
                        }
                    }
                    // The position is read when the tap happens, not when the cell was bound, so
                    // it matches the cell's current place in the list.
                    String day = dayList.get(h.getAbsoluteAdapterPosition());
                    // Header letters and blank cells open the calendar app instead of selecting a
                    // day.
                    if (TextUtils.isEmpty(day) || !TextUtils.isDigitsOnly(day)){
                        SidebarCalendarOSWidget.this.onClick(v);
                        return;
                    }
                    int lastDay = dayOfMonth;
                    dayOfMonth = Integer.parseInt(day);
                    Date date = new Date();
                    // The chosen day is taken in the current month at midnight, the same form that
                    // updateData() passes.
                    date.setDate(dayOfMonth);
                    date.setHours(0);
                    date.setMinutes(0);
                    date.setSeconds(0);
                    // Only the previously selected cell (the first entry equal to the old day) and
                    // the tapped cell are rebound, moving the circle background between them.
                    notifyItemChanged(dayList.indexOf(""+lastDay));
                    notifyItemChanged(h.getAbsoluteAdapterPosition());
                    // Loads the schedule for the tapped day in the current month.
                    updateData(date.getTime() / 1000 * 1000);
                }
            });

            // The cell is kept square at the smaller size. When it is taller than wide, for
            // example 110 against 62, it is centered with 24 px margins above and below.
            p.width = p.height = Math.min(dayItemWidth,dayItemHeight);
            if (dayItemWidth < dayItemHeight){
                p.topMargin = p.bottomMargin = (dayItemHeight - dayItemWidth) / 2;
            }
            h.tv.setLayoutParams(p);
            h.tv.setText("" + dayList.get(position));

            // Columns 0 and 6, Sunday and Saturday, use the normal weight and the other columns
            // use bold, header row included.
            if (position % 7 == 0 || position % 7 == 6){
                h.tv.setTypeface(Typeface.DEFAULT);
            }else{
                h.tv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // The selected-day style takes precedence, so when today is selected it shows white
            // text on the circle rather than the accent color.
            if (TextUtils.equals(""+dayOfMonth,dayList.get(position))){
                //target day
                h.tv.setTextColor(Color.WHITE);
                h.tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.sidebar_calendar_cicle_bg));
            } else{
                h.tv.setBackgroundDrawable(null);
                if (TextUtils.equals(""+ currentDay,dayList.get(position))){
                    //today
                    h.tv.setTextColor(0xffff2222);
                }else{
                    h.tv.setTextColor(Color.BLACK);
                }
            }
        }

        @Override
        public int getItemCount() {
            return dayList.size();
        }
    }

    private class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View view  = layoutInflater.inflate(R.layout.sliding_menu_os_calendar_widget_schedule_item_layout,parent,false);
            return new ScheduleHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ScheduleHolder scheduleHolder = (ScheduleHolder) holder;
            ViewGroup.LayoutParams p =  scheduleHolder.itemView.getLayoutParams();
            // Rows use the height computed in onMeasure.
            p.height = scheduleItemHeight;
            scheduleHolder.itemView.setLayoutParams(p);
            // Tapping any row opens the calendar app, or asks for the permission when it is
            // missing.
            scheduleHolder.itemView.setOnClickListener(SidebarCalendarOSWidget.this);
            ScheduleItem scheduleItem = null;
            synchronized (scheduleItems){
                scheduleItem = scheduleItems.get(position);
            }

            scheduleHolder.titleTv.setText(scheduleItem.title);
            // The placeholder is recognized by comparing its title to the hint string, so it keeps
            // the default typeface instead of the loaded font.
            if (TextUtils.equals(getResources().getString(R.string.calendar_not_schedule_hint),scheduleItem.title)){
                scheduleHolder.titleTv.setTypeface(null);
            }else{
                scheduleHolder.titleTv.setTypeface(fontFace);
            }
            // All-day rows, zero-length rows and rows with no duration have no time text and hide
            // this view.
            if (TextUtils.isEmpty(scheduleItem.duration)){
                scheduleHolder.durationTv.setVisibility(GONE);
            }else{
                scheduleHolder.durationTv.setVisibility(VISIBLE);
                scheduleHolder.durationTv.setText(scheduleItem.duration);
            }
            // A color of 0 hides the color mark and removes the text's left margin; any other
            // value tints the mark and restores the margin from dimens.
            if (scheduleItem.color == 0){
                scheduleHolder.colorIv.setVisibility(GONE);
                if (scheduleHolder.containerView!=null)((ViewGroup.MarginLayoutParams) scheduleHolder.containerView.getLayoutParams()).leftMargin = 0;
            }else {
                scheduleHolder.colorIv.setColorFilter(scheduleItem.color);
                scheduleHolder.colorIv.setVisibility(VISIBLE);
                if (scheduleHolder.containerView!=null)((ViewGroup.MarginLayoutParams) scheduleHolder.containerView.getLayoutParams()).leftMargin = (int) getResources().getDimension(R.dimen.oswidget_cshi_leftmargin);
            }

        }

        @Override
        public int getItemCount() {
            // The count is read under the same lock that guards replacement of the list.
            synchronized (scheduleItems){
                return scheduleItems.size();
            }
        }
    }

}
