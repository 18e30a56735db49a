/*
 * Times launcher start-up phases with SystemClock.elapsedRealtime(), keyed by the event-name
 * constants, in one shared instance. Callers mark points with recordStart or recordEvent,
 * recordEnd turns a start into a duration, and getElapsedTime subtracts any two marked points.
 * Times reported relative to the launch use mLauncherStartTime, which only
 * recordStart(LAUNCHER_CREATE_START) sets, so that call has to come first. recordFirstDraw hooks
 * the first frame and then logs the report and the analysis.
 */
package launcher.pie.launcher;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public final class LauncherPerformanceMonitor {

    // 性能事件类型
    public static final String LAUNCHER_CREATE_START = "launcher_create_start";
    public static final String ESSENTIAL_INIT_START = "essential_init_start";
    public static final String ESSENTIAL_INIT_END = "essential_init_end";
    public static final String CONTENT_VIEW_SET = "content_view_set";
    public static final String SETUP_VIEWS_START = "setup_views_start";
    public static final String SETUP_VIEWS_END = "setup_views_end";
    public static final String DEFERRED_INIT_START = "deferred_init_start";
    public static final String DEFERRED_INIT_END = "deferred_init_end";
    public static final String LAUNCHER_CREATE_END = "launcher_create_end";
    public static final String ON_START = "on_start";
    public static final String ON_RESUME = "on_resume";
    public static final String FIRST_DRAW = "first_draw";

    private static final String TAG = "LauncherPerformance";

    /**
     * Created on the first getInstance call and kept for the process, so timestamps from different
     * phases land in the same maps.
     */
    private static LauncherPerformanceMonitor sInstance;

    /**
     * Latest time of each event; recording an event again overwrites its earlier time.
     */
    private final HashMap<String, Long> mTimestamps = new HashMap<>();
    private final HashMap<String, Long> mDurations = new HashMap<>();
    /**
     * Zero until LAUNCHER_CREATE_START is recorded through recordStart; recordEvent does not set
     * it.
     */
    private long mLauncherStartTime;

    private LauncherPerformanceMonitor() {
    }

    public static LauncherPerformanceMonitor getInstance() {
        if (sInstance == null) {
            sInstance = new LauncherPerformanceMonitor();
        }
        return sInstance;
    }

    /**
     * 记录事件开始时间
     */
    public void recordStart(String event) {
        // elapsedRealtime counts milliseconds since boot and keeps running in deep sleep, so
        // differences stay valid across screen-off.
        long now = SystemClock.elapsedRealtime();
        mTimestamps.put(event, now);
        if (LAUNCHER_CREATE_START.equals(event)) {
            mLauncherStartTime = now;
        }
    }

    /**
     * 计算自事件开始以来的持续时间
     */
    public void recordEnd(String event) {
        long now = SystemClock.elapsedRealtime();
        // Measured from the latest recordStart of the same event; with no start recorded, nothing
        // is stored.
        Long startTime = mTimestamps.get(event);
        if (startTime != null) {
            long duration = now - startTime;
            mDurations.put(event, duration);
        }
    }

    /**
     * 记录事件时间（不计算持续时间）
     */
    public void recordEvent(String event) {
        long now = SystemClock.elapsedRealtime();
        mTimestamps.put(event, now);
    }

    /**
     * Milliseconds from the first event to the second, or -1 when either was not recorded.
     */
    public long getElapsedTime(String startEvent, String endEvent) {
        Long startTime = mTimestamps.get(startEvent);
        Long endTime = mTimestamps.get(endEvent);
        // For example, a start at 1000 and an end at 1350 give 350. An end recorded before its
        // start gives a negative value.
        return startTime == null || endTime == null ? -1 : endTime - startTime;
    }

    /** Records FIRST_DRAW just before the view's first frame is drawn, then reports and analyzes the launch. */
    public void recordFirstDraw(final View view) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the listener fires for one frame only; returning true lets that
                // frame draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                recordEvent(FIRST_DRAW);
                printPerformanceReport();
                analyzePerformance();
                return true;
            }
        });
    }

    /** Logs each phase's duration and each point's time since the launch started (-1: not recorded). */
    public void printPerformanceReport() {
        Log.i(TAG, "essential init: " + getElapsedTime(ESSENTIAL_INIT_START, ESSENTIAL_INIT_END) + " ms");
        Log.i(TAG, "setup views: " + getElapsedTime(SETUP_VIEWS_START, SETUP_VIEWS_END) + " ms");
        Log.i(TAG, "deferred init: " + getElapsedTime(DEFERRED_INIT_START, DEFERRED_INIT_END) + " ms");

        Long contentViewTime = mTimestamps.get(CONTENT_VIEW_SET);
        Long createEndTime = mTimestamps.get(LAUNCHER_CREATE_END);
        Long startTime = mTimestamps.get(ON_START);
        Long resumeTime = mTimestamps.get(ON_RESUME);
        Long firstDrawTime = mTimestamps.get(FIRST_DRAW);
        Log.i(TAG, "content view set at " + sinceLaunch(contentViewTime) + " ms, create end at " + sinceLaunch(createEndTime)
                + " ms, start at " + sinceLaunch(startTime) + " ms, resume at " + sinceLaunch(resumeTime)
                + " ms, first draw at " + sinceLaunch(firstDrawTime) + " ms");

        // Skipped while mLauncherStartTime is 0. The total runs to the moment the report is
        // logged, which from recordFirstDraw is the first frame.
        if (mLauncherStartTime > 0) {
            Log.i(TAG, "total: " + (SystemClock.elapsedRealtime() - mLauncherStartTime) + " ms");
        }
    }

    /** Logs onCreate's time and the share its essential init and view setup take of it. */
    public void analyzePerformance() {
        long create = getElapsedTime(LAUNCHER_CREATE_START, LAUNCHER_CREATE_END);
        long essential = getElapsedTime(ESSENTIAL_INIT_START, ESSENTIAL_INIT_END);
        long setup = getElapsedTime(SETUP_VIEWS_START, SETUP_VIEWS_END);

        Long resumeTime = mTimestamps.get(ON_RESUME);
        // Requiring a positive create time avoids dividing by zero and skips the -1 of a missing
        // pair. Integer division truncates: essential 130 of create 400 gives 13000 / 400 = 32%.
        if (create > 0) {
            Log.i(TAG, "onCreate: " + create + " ms, essential init " + essential * 100 / create + "%, setup views "
                    + setup * 100 / create + "%");
        }
        Log.i(TAG, "resumed " + sinceLaunch(resumeTime) + " ms after the launch started");
    }

    private long sinceLaunch(Long time) {
        // For example, a launch start at 5000 and an event at 5420 give 420. Before the launch
        // start is recorded, the raw elapsedRealtime value comes back.
        return time == null ? -1 : time - mLauncherStartTime;
    }
}
