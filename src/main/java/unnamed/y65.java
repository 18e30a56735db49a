package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

/**
 * Receiver registration across Android versions.
 */
public final class y65 {
    private y65() {
    }

    /**
     * Registers receiver for filter, with the export flags (Context.RECEIVER_EXPORTED 2,
     * RECEIVER_NOT_EXPORTED 4) where the system takes them, and returns the sticky intent that
     * matches. A null receiver only reads the sticky intent.
     */
    public static Intent Q(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, handler, flags);
        }
        return context.registerReceiver(receiver, filter, permission, handler);
    }
}
