package launcher.pie.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot timer of drag handling (an open folder's reorder, its exit and its page turns): set,
 * it tells its listener on the main thread once the delay has passed, unless it is cancelled or
 * set again before.
 */
public class Alarm implements Runnable {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnAlarmListener mListener;
    private boolean mPending;

    public void setOnAlarmListener(OnAlarmListener listener) {
        mListener = listener;
    }

    /** Goes off in millis; a pending alarm is moved to the new time. */
    public void setAlarm(long millis) {
        mHandler.removeCallbacks(this);
        mPending = true;
        mHandler.postDelayed(this, millis);
    }

    public void cancelAlarm() {
        mHandler.removeCallbacks(this);
        mPending = false;
    }

    public boolean alarmPending() {
        return mPending;
    }

    @Override
    public void run() {
        mPending = false;
        if (mListener != null) {
            mListener.onAlarm();
        }
    }
}
