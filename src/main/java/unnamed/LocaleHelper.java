/*
 * Shuts the executor down and blocks until it has terminated, waiting in day-long slices. The
 * first interrupt during the wait cancels the running tasks with shutdownNow, and the loop keeps
 * waiting.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Closes an executor service: no new tasks, then waits for the running ones to finish.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static void k(ExecutorService executor) {
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The interrupt was swallowed to keep waiting, so the flag is set again for the caller to
        // see.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
