/*
 * Runs the callable once on the given executor and wraps its value or thrown error in a
 * TaskResult. It then posts a dispatch to the main thread. A listener added after the result
 * exists is called at once on the adding thread, and each listener is also kept in an
 * insertion-ordered set. notifyError copies the failure listeners under the task's lock before
 * calling them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Computes a value in the background once; listeners added before or after the result get it on
 * the main thread, and error listeners get the failure.
 */
public class ResultTask {
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final LinkedHashSet errorListeners = new LinkedHashSet();
    /**
     * This is volatile so that addListener sees the outcome the executor thread stored, since
     * setResult takes no lock.
     */
    public volatile TaskResult result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ResultTask(Callable callable, Executor executor) {
        executor.execute(() -> {
            TaskResult outcome;
            try {
                outcome = new TaskResult(callable.call());
            } catch (Throwable e) {
                // Any Throwable, Errors included, becomes the failure outcome instead of escaping
                // into the executor.
                outcome = new TaskResult(e);
            }
            setResult(outcome);
        });
    }

    private void setResult(TaskResult outcome) {
        // A second call throws; the constructor's task is the only caller.
        if (result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        result = outcome;
        handler.post(new DispatchRunnable7(24, this));
    }

    public synchronized ResultTask addListener(ResultListener listener) {
        TaskResult r = result;
        // A failure or a null value means this listener gets no immediate call.
        if (r != null && r.value != null) {
            listener.onResult(r.value);
        }
        listeners.add(listener);
        return this;
    }

    public synchronized ResultTask addFailureListener(ResultListener listener) {
        TaskResult r = result;
        if (r != null && r.error != null) {
            listener.onResult(r.error);
        }
        errorListeners.add(listener);
        return this;
    }

    /** Hands the error to every failure listener; with none, it is only logged. */
    public static void notifyError(ResultTask task, Throwable error) {
        synchronized (task) {
            ArrayList copy = new ArrayList(task.errorListeners);
            if (copy.isEmpty()) {
                Log.w("ResultTask", "Task failed with no failure listener", error);
                return;
            }
            for (Object listener : copy) {
                ((ResultListener) listener).onResult(error);
            }
        }
    }
}
