package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the time listeners and one receiver for the time broadcasts, registered while any
 * listener is. A date change calls onDateChange; a tick, a set time or a new time zone calls
 * onTimeChange, on the main thread.
 */
public final class TimeReceiverHelper {
    public static final ArrayList<WeakReference<TimeChangeListener>> listeners = new ArrayList<>();
    public static Handler handler;
    private static Context sContext;

    private static final BroadcastReceiver sReceiver = new TimeTickReceiver();

    public static void register(Context context, TimeChangeListener listener) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        listeners.add(new WeakReference<>(listener));
        if (sContext == null) {
            sContext = context.getApplicationContext();
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            sContext.registerReceiver(sReceiver, filter);
        }
    }

    public static void unregister(TimeChangeListener listener) {
        listeners.removeIf(reference -> reference.get() == null || reference.get() == listener);
        if (listeners.isEmpty() && sContext != null) {
            sContext.unregisterReceiver(sReceiver);
            sContext = null;
        }
    }
}
