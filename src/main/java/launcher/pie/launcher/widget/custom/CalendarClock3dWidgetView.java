package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.weather.widget.LiuDigtalClock;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;

import unnamed.ActionClickListener;
import unnamed.ClickHandler;
import unnamed.DispatchRunnable2;
import unnamed.DispatchRunnable6;
import unnamed.RunnableTask2;
import kotlin.Result;

public final class CalendarClock3dWidgetView extends OSBasicWidget {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Static, so one resolved intent serves every instance of this view. Volatile, so a value
     * written on one thread is seen by readers on another.
     */
    private static volatile Intent sCachedClockIntent = null;

    public CalendarClock3dWidgetView(Context context, AttributeSet attrs) {
        // attrs is not passed on; the superclass is always built with null attributes.
        super(context, null);
    }

    public static final class Companion {
    }

    // Resolves the clock intent and, when one is found, hands it to the view on the UI thread.
    public static void loadCachedClockIntent(CalendarClock3dWidgetView view) {
        Object result;
        try {
            result = LiuDigtalClock.getClockIntent(view.getContext().getApplicationContext());
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }

        Object intent = result;
        // A failed lookup is wrapped in Result.Failure and then treated like no intent. The cache is reset to
        // null, which drops any earlier value, and nothing is posted.
        if (result instanceof Result.Failure) {
            intent = null;
        }

        Intent clockIntent = (Intent)intent;
        sCachedClockIntent = clockIntent;
        if (clockIntent != null) {
            view.post(new DispatchRunnable2(4, view, clockIntent));
        }

    }

    /**
     * Unlike loadCachedClockIntent, a failure here keeps the previous cached value, and nothing is
     * posted to the view.
     */
    public static void cacheClockIntent(CalendarClock3dWidgetView view) {
        try {
            sCachedClockIntent = LiuDigtalClock.getClockIntent(view.getContext().getApplicationContext());
        } catch (Throwable e) {
        }

    }

    // Starts the cached clock intent, or resolves it in the background when none is cached yet.
    public static void launchCachedClock(CalendarClock3dWidgetView view) {
        Intent intent;
        // The volatile field is read once, so the null check and the start use the same intent.
        if ((intent = sCachedClockIntent) != null) {
            try {
                Context context = view.getContext();
                // A failed start clears the cache, so the next tap resolves the intent again.
                context.startActivity(intent);
            } catch (Throwable e) {
                sCachedClockIntent = null;
            }

        } else {
            Utilities.THREAD_POOL_EXECUTOR.execute(new DispatchRunnable6(7, view));
        }
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public final void init() {
        super.init();
        // Both gradient colors are fully transparent.
        this.mWidgetContainer.setStartColor(Color.TRANSPARENT);
        this.mWidgetContainer.setEndColor(Color.TRANSPARENT);
        LayoutInflater.from(this.getContext()).inflate(R.layout.calendar_clock_3d_widget_layout, this, true);
        // The lookup runs off the UI thread and only while the static cache is empty.
        if (sCachedClockIntent == null) {
            Utilities.THREAD_POOL_EXECUTOR.execute(new RunnableTask2(8, this));
        }

        View calendarBg = this.findViewById(R.id.calendar_bg);
        calendarBg.setOnClickListener(new ActionClickListener(1, this));
        View searchView = this.findViewById(R.id.search_view);
        // search_view may be absent from the layout. calendar_bg is assumed present.
        if (searchView != null) {
            searchView.setOnClickListener(new ClickHandler(0, this));
        }

    }

}
