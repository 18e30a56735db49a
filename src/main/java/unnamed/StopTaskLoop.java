package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Runs the pending frames of all live window animations on one background thread until none is active. */
public final class StopTaskLoop {
    public final LoopWaiter waiter = new LoopWaiter();
    public final ArrayList tasks = new ArrayList();
    public final MultiRoleHandler lock = new MultiRoleHandler(0);
    public boolean running;
    public long startTime;

    /** Adds the task and starts the loop thread when it is not running. */
    public void add(StopTask task) {
        lock.acquire();
        try {
            tasks.add(new WeakReference<>(task));
        } finally {
            lock.reset();
        }
        waiter.signal();
        synchronized (this) {
            if (!running) {
                running = true;
                startTime = System.currentTimeMillis();
                new Thread(new DispatchRunnable7(27, this), "StopTaskLoop").start();
            }
        }
    }
}
