/*
 * Shows the date and today's calendar events on a white widget card. init inflates the layout,
 * wires the permission hint and the card tap, and attaches ScheduleAdapter to the list. It has to
 * run before the visibility and refresh code, because those use the views it looks up. Each time
 * the window turns visible, the weekday and day are rewritten and updateData runs: it checks the
 * permission and passes loadSchedule, with today's midnight-to-midnight window, to b_2.b.
 * loadSchedule builds ScheduleItem rows and posts them into mScheduleItems, which the adapter
 * reads under the same lock, while onMeasure sets the row height the adapter applies when binding.
 */
package launcher.pie.launcher.widget.custom;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import c.h.f.b_2;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.util.OsUtil;

import unnamed.IntrinsicsHelper;

/**
 * Calendar widget that shows the weekday and the day of the month above today's events, read from
 * the calendar provider as the sidebar's calendar card reads them. A tap anywhere on it starts the
 * calendar intent; without the calendar permission a hint asks for it.
 */
public class OSCalendarView extends OSBasicWidget {

    public static final int defaultItemCount = 0;
    private TextView mDayTv;
    private ViewGroup mParent;
    private ScheduleAdapter mScheduleAdapter;
    private RecyclerView mScheduleRecyclerView;
    private TextView mWeekTv;
    /**
     * Row height in pixels set by onMeasure; it stays 0 until the first measure, and
     * onBindViewHolder treats 0 as "keep the height from the row layout".
     */
    int scheduleItemHeight;
    private TextView mPermissionTv;
    /**
     * Rows the adapter shows. loadSchedule's posted task replaces them on the UI thread, and every
     * read or write happens under a lock on this list.
     */
    private final ArrayList<ScheduleItem> mScheduleItems = new ArrayList<>();

    @Override
    public String getTitle() {
        return getResources().getString(R.string.os_calendar);
    }

    @Override
    public final void init() {
        super.init();
        // Start and end colors are equal, so the container's gradient is a flat fill.
        mWidgetContainer.setStartColor(Color.WHITE);
        mWidgetContainer.setEndColor(Color.WHITE);
        // The layout must be inflated into the container before the lookups below, which search
        // this view's tree for the ids.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_ios_calendar_layout, mWidgetContainer);
        this.mParent = (ViewGroup) findViewById(R.id.calendar_parent);
        this.mWeekTv = (TextView) findViewById(R.id.calendar_week);
        this.mDayTv = (TextView) findViewById(R.id.calendar_day);
        TextView permissionBtn = (TextView) findViewById(R.id.schedule_permission);
        this.mPermissionTv = permissionBtn;
        // The answer comes to the launcher, which reloads this widget once it is granted.
        permissionBtn.setOnClickListener(v -> {
            Launcher launcher = ensureLauncher();
            if (launcher != null) {
                launcher.mPermissionReqBaseView = this;
                // The launcher gets the answer, matched by request code 3002; the line above
                // records this view on the launcher before asking.
                launcher.requestPermissions(new String[] {Manifest.permission.READ_CALENDAR}, 3002);
            }
        });
        AssetManager assets = getContext().getAssets();
        Typeface boldTf = Typeface.createFromAsset(assets, "fonts/Aileron-Bold.ttf");
        this.mDayTv.setTypeface(boldTf);
        this.mScheduleRecyclerView = (RecyclerView) findViewById(R.id.calendar_schedule);
        // The intent is resolved once here and reused for every tap; any exception from starting
        // it, such as no activity to handle it, is swallowed, so the tap does nothing.
        final Intent calendarIntent = OsUtil.getCalenderIntent(getContext().getPackageManager());
        this.mParent.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    OSCalendarView.this.getContext().startActivity(calendarIntent);
                } catch (Exception ignored) {
                }
            }
        });
        this.mScheduleAdapter = new ScheduleAdapter();
        // A LinearLayoutManager with only a context lays rows out vertically.
        this.mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mScheduleRecyclerView.setAdapter(this.mScheduleAdapter);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The card is sized to a two-by-two block of cells whatever the widget's span: with a
        // container 600 px high over 4 rows, the height is 600 / 4 * 2 = 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = mWidgetContainer.getLayoutParams();
        CellLayout.LayoutParams cellParams = (CellLayout.LayoutParams) getLayoutParams();
        int height = (layoutParams.height / cellParams.cellVSpan) * 2;
        int width = (layoutParams.width / cellParams.cellHSpan) * 2;
        int min = Math.min(height, width);
        this.mParent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The space left for events is 88% of the height minus the two date texts. For example,
        // 300 * 0.88 - 40 - 100 = 124, which gives rows of 62 px, so two rows fit.
        float freeHeight = (float) ((int) (((((double) height) * 0.88d) - ((double) this.mWeekTv.getMeasuredHeight())) - ((double) this.mDayTv.getMeasuredHeight())));
        int itemHeight = (int) (freeHeight / 2.0f);
        int oldItemHeight = this.scheduleItemHeight;
        // Rebinding only when the height really changes keeps repeated measure passes from
        // triggering a data refresh each time.
        if (oldItemHeight != itemHeight) {
            this.scheduleItemHeight = itemHeight;
            this.mScheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // The date is re-read each time the window becomes visible, so it rolls over once the
        // widget is shown again.
        if (visibility == VISIBLE) {
            Calendar calendar = Calendar.getInstance();
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            TextView textView = this.mDayTv;
            if (textView != null) {
                IntrinsicsHelper.setTextWithSuffix(dayOfMonth, "", textView);
            }
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so slot 0 is padding; a
            // Wednesday gives 4, which is "WEDNESDAY". The names are in English whatever the
            // locale.
            String[] weekdays = {"", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            if (dayOfWeek < 8) {
                this.mWeekTv.setText(weekdays[dayOfWeek]);
            }
            // Events are reloaded on each return to visibility, alongside the date.
            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public OSCalendarView(Context context, AttributeSet attrs) {
        super(context, null);
    }

    /** Reads today's events on a worker, then shows them; without the permission shows its hint. */
    @Override
    public void updateData() {
        // The permission is checked on every refresh, so the hint goes away and events load on the
        // first refresh after it is granted.
        if (getContext().checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mPermissionTv.setVisibility(VISIBLE);
            return;
        }
        mPermissionTv.setVisibility(GONE);
        // Today's midnight in the default time zone is the start of the query window.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long begin = today.getTimeInMillis();
        ContentResolver resolver = getContext().getContentResolver();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, computed as a long. The second lambda posts another
        // notifyDataSetChanged whatever result or error it receives; new rows arrive through
        // loadSchedule's own post.
        b_2.b(() -> loadSchedule(resolver, begin, begin + 24 * 60 * 60 * 1000L),
                (result, error) -> post(() -> mScheduleAdapter.notifyDataSetChanged()));
    }

    /**
     * The day's event instances (recurring events as the provider expands them) in time order, a
     * timed one with its hours; with none, the "no events" hint. A failed read keeps the list.
     */
    private void loadSchedule(ContentResolver resolver, long begin, long end) {
        ArrayList<ScheduleItem> items = new ArrayList<>();
        String[] projection = {CalendarContract.Instances.TITLE, CalendarContract.Instances.CALENDAR_COLOR,
                CalendarContract.Instances.BEGIN, CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY};
        // HH:mm is a 24-hour format, so an event from 9:05 to 14:30 shows "09:05 - 14:30"; times
        // use the default time zone.
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // try-with-resources closes the cursor and skips the close when the query returns null;
        // the loop's null check then leaves the list empty, so the hint row is shown.
        try (Cursor cursor = CalendarContract.Instances.query(resolver, projection, begin, end)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 title, 1 calendar colour, 2 begin,
                // 3 end, 4 all-day flag.
                long start = cursor.getLong(2);
                long stop = cursor.getLong(3);
                // An all-day event, or one whose end is not after its start, gets a null duration,
                // which hides the time line for that row.
                String duration = cursor.getInt(4) != 0 || stop <= start ? null
                        : hours.format(new Date(start)) + " - " + hours.format(new Date(stop));
                items.add(new ScheduleItem(cursor.getString(0), duration, cursor.getInt(1), start));
            }
        } catch (RuntimeException e) {
            return;
        }
        // Rows are sorted by start time rather than taken in provider order; Collections.sort is
        // stable, so equal starts keep cursor order.
        Collections.sort(items, (a, b) -> Long.compare(a.startTime, b.startTime));
        if (items.isEmpty()) {
            // The hint row has colour 0 and no duration, so its bar and time line are both hidden.
            items.add(new ScheduleItem(getResources().getString(R.string.calendar_not_schedule_hint), null, 0, begin));
        }
        // The list is built in a local list and swapped in a single posted step, so the adapter
        // never sees it half filled.
        post(() -> {
            synchronized (mScheduleItems) {
                mScheduleItems.clear();
                mScheduleItems.addAll(items);
            }
            mScheduleAdapter.notifyDataSetChanged();
        });
    }

    public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleHolder> {
        @Override
        public final int getItemCount() {
            synchronized (mScheduleItems) {
                return mScheduleItems.size();
            }
        }

        @Override
        public final void onBindViewHolder(ScheduleHolder holder, int position) {
            View itemView = holder.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // With a height of 0, onMeasure has not run yet, and the row keeps the height from its
            // layout.
            int height = OSCalendarView.this.scheduleItemHeight;
            if (height != 0) {
                layoutParams.height = height;
            }

            // Setting the params again applies a new height to recycled rows as well.
            itemView.setLayoutParams(layoutParams);
            ScheduleItem item;
            synchronized (mScheduleItems) {
                item = mScheduleItems.get(position);
            }
            ((TextView) itemView.findViewById(R.id.schedule_title)).setText(item.title);
            TextView durationView = (TextView) itemView.findViewById(R.id.schedule_duration);
            durationView.setVisibility(item.duration == null ? GONE : VISIBLE);
            durationView.setText(item.duration);
            // Colour 0 (the hint row) shows no colour bar.
            View colorView = itemView.findViewById(R.id.schedule_color);
            colorView.setVisibility(item.color == 0 ? GONE : VISIBLE);
            // The colour is the calendar's ARGB colour as read from the provider.
            colorView.setBackgroundColor(item.color);
        }

        @Override
        public final ScheduleHolder onCreateViewHolder(ViewGroup group, int viewType) {
            View view;
            // attachToRoot is false because RecyclerView adds the row to the list itself.
            ScheduleHolder holder = new ScheduleHolder(view = LayoutInflater.from(OSCalendarView.this.getContext()).inflate(R.layout.widget_ios_calendar_schedule_item, group, false));
            TextView titleView = (TextView) view.findViewById(R.id.schedule_title);
            TextView durationView = (TextView) view.findViewById(R.id.schedule_duration);
            ImageView colorView = (ImageView) view.findViewById(R.id.schedule_color);
            return holder;
        }
    }

    /**
     * Plain holder; the row's views are looked up again on each bind.
     */
    public class ScheduleHolder extends RecyclerView.ViewHolder {
        public ScheduleHolder(View view) {
            super(view);
        }
    }

    /**
     * One list row. A null duration hides the time line, colour 0 hides the bar, and startTime in
     * epoch milliseconds orders the rows.
     */
    public class ScheduleItem {
        final String title;
        final String duration;
        final int color;
        final long startTime;

        ScheduleItem(String title, String duration, int color, long startTime) {
            this.title = title;
            this.duration = duration;
            this.color = color;
            this.startTime = startTime;
        }
    }
}
