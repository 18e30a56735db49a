package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
}
