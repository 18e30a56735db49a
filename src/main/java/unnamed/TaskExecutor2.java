package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs short background tasks one after another on a shared worker thread.
 */
public final class TaskExecutor2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskExecutor2() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** Queues a task with a result (the same worker); its outcome is not awaited. */
    public static <T> Future<T> execute(Callable<T> task) {
        return EXECUTOR.submit(task);
    }
}
