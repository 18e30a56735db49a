package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The executor that runs tasks on the main thread. */
public final class ExecutorHolder {
    public static final Executor instance = new Handler(Looper.getMainLooper())::post;

    private ExecutorHolder() {
    }
}
