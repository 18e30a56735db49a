package c.h.f;

import launcher.pie.launcher.Utilities;

/** Runs a task on the shared worker pool, then tells the callback how it ended. */
public final class b_2 {
    private b_2() {
    }

    /** Told after the task: with no error when it finished, else with what it threw. */
    public interface a {
        void a(Object result, Throwable error);
    }

    public static void b(Runnable task, a done) {
        Utilities.THREAD_POOL_EXECUTOR.execute(() -> {
            Throwable error = null;
            try {
                task.run();
            } catch (Throwable e) {
                error = e;
            }
            done.a(null, error);
        });
    }
}
