package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.opengl.Matrix;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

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

    /** A main-thread scope for the host that is cancelled when the host is destroyed. */
    public static ContextHolder lifecycleScopeOf(LifecycleHost host) {
        return lifecycleScope(host);
    }

    /** A main-thread scope for the owner (an activity) that is cancelled when it is destroyed. */
    public static ContextHolder lifecycleScope(LifecycleOwner owner) {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        ContextHolder scope = new ContextHolder(job.plus(Dispatchers.getMain().getImmediate()));
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            job.cancel(null);
        } else {
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    job.cancel(null);
                }
            });
        }
        return scope;
    }

    /** Sets projection to a perspective frustum (near 1, far 100) for a surface of this aspect. */
    public static void applyAspect(float aspect, float[] projection) {
        Matrix.frustumM(projection, 0, -aspect, aspect, -1.0f, 1.0f, 1.0f, 100.0f);
    }

    /** Closes the stream, ignoring a null one and any failure. */
    public static void closeInput(java.io.InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** Closes the stream, ignoring a null one and any failure. */
    public static void closeOutput(java.io.OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
