package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Runs queued tasks one after another on a pooled background thread; a task that asks to run
 * again after a delay is queued again once the delay has passed.
 */
public class TaskQueue {
    public static final Logger LOGGER = Logger.getLogger(TaskQueue.class.getName());

    /** The threads the queue runs on. */
    public static final class Backend {
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), r -> {
                    Thread t = new Thread(r, "TaskQueue");
                    t.setDaemon(true);
                    return t;
                });
    }

    public final Backend owner = new Backend();
    private final ArrayDeque<Task> ready = new ArrayDeque<>();
    private final Runnable drain = new DispatchRunnable4(13, this);
    private boolean draining;

    public void schedule(Task task) {
        synchronized (this) {
            ready.addLast(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        owner.executor.execute(drain);
    }

    /** The next ready task, or null (the drain then ends); call while holding this queue's lock. */
    public Task nextTask() {
        Task task = ready.pollFirst();
        if (task == null) {
            draining = false;
        }
        return task;
    }

    public static void runTask(TaskQueue queue, Task task) {
        long delayNanos = task.runOnce();
        if (delayNanos == 0L) {
            queue.schedule(task);
        } else if (delayNanos > 0L) {
            queue.owner.executor.execute(() -> {
                try {
                    TimeUnit.NANOSECONDS.sleep(delayNanos);
                    queue.schedule(task);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
    }
}
