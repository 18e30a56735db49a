/*
 * Acts once on a broadcast. The first onReceive to flip the shared AtomicBoolean from false to
 * true unregisters this receiver from the stored context. It then wraps the listener in a
 * RequestTask inside a new Request2, runs that request on the executor and submits the same
 * request to the dispatcher. Later deliveries do nothing, as do deliveries after another holder of
 * the flag has set it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import com.google.android.gms.internal.measurement.zzky;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserUnlockReceiver extends BroadcastReceiver {
    public final AtomicBoolean unlocked;
    public final Context context;
    public final Receiver dispatcher;
    public final Listener listener;
    public final Executor executor;

    public UserUnlockReceiver(AtomicBoolean atomicBoolean, Context context, Receiver receiver, Listener listener, Executor executor) {
        this.unlocked = atomicBoolean;
        this.context = context;
        this.dispatcher = receiver;
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // compareAndSet lets only one caller, across all threads, get past this check.
        if (this.unlocked.compareAndSet(false, true)) {
            Context context2 = this.context;
            UserManager userManager = zzky.a;
            try {
                // The receiver is unregistered from the context given at construction, not the one
                // passed to onReceive.
                context2.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
            Request2 request = new Request2();
            // The task is built with a reference back to its request and is attached before the
            // request is run or submitted.
            request.task = new RequestTask(request, this.listener);
            this.executor.execute(request);
            this.dispatcher.submit(request);
        }
    }
}
