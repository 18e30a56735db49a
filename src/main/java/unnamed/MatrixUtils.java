package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Receiver registration with export flags, as the widgets and the sidebar call it.
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        return y65.Q(context, receiver, filter, permission, handler, flags);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return y65.Q(context, receiver, filter, null, null, flags);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        return y65.Q(context, receiver, filter, permission, handler, flags);
    }
}
