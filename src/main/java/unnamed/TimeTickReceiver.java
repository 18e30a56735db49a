/*
 * Broadcast receiver that passes each received time broadcast on to the listeners registered in
 * TimeReceiverHelper. Listeners are held through weak references, so any that have been
 * garbage-collected are skipped. The rest are notified by posting to TimeReceiverHelper's handler:
 * DATE_CHANGED goes through a DispatchRunnable5, and every other action calls onTimeChange.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TimeTickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        // Throws a NullPointerException at once if the intent is null.
        intent.getClass();
        String action = intent.getAction();
        // Iterates a snapshot copy, so listeners added or removed while notifications are posted
        // do not disturb this loop.
        for (WeakReference reference : new ArrayList<WeakReference>(TimeReceiverHelper.listeners)) {
            TimeChangeListener listener = (TimeChangeListener) reference.get();
            if (listener != null) {
                // Logs each live listener under the TimeTickUtil tag before notifying it.
                AppLogger.instance.tag("TimeTickUtil");
                intent.getAction();
                listener.toString();
                Logger3.debug();
                if (TextUtils.equals(action, "android.intent.action.DATE_CHANGED")) {
                    Handler handler = TimeReceiverHelper.handler;
                    // With no handler set, the notification for this listener is dropped.
                    if (handler != null) {
                        handler.post(new DispatchRunnable5(13, listener));
                    }
                } else {
                    Handler handler2 = TimeReceiverHelper.handler;
                    if (handler2 != null) {
                        handler2.post(listener::onTimeChange); // tells the listener of the new minute
                    }
                }
            }
        }
    }
}
