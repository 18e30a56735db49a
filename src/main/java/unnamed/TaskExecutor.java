package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A pool of background threads that also hands results back as Tasks; its static form runs a
 * load step in the background and then its bind step on the main thread.
 */
public final class TaskExecutor implements Executor {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ExecutorService pool;

    public TaskExecutor(int threads) {
        this.pool = Executors.newFixedThreadPool(Math.max(1, threads));
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }

    /** Runs the callable on the pool; the task gets its result or its exception. */
    public <T> Task<T> submit(Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        pool.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Runs the runnable on the pool; the task completes with null once it has run. */
    public Task<Void> submit(Runnable runnable) {
        return submit(() -> {
            runnable.run();
            return null;
        });
    }

    /** Runs loader on the background thread, then binder on the main thread. */
    public static void execute(Runnable loader, Runnable binder) {
        LOADER.execute(() -> {
            loader.run();
            MAIN.post(binder);
        });
    }
}
