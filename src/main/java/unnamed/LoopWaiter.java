/*
 * Blocks the calling thread for up to 16 ms unless a signal has already been raised; signal sets
 * the flag and wakes every waiter.
 */
package unnamed;

/** Lets the window-animation loop sleep until it is signalled (or 16 ms pass). */
public final class LoopWaiter {
    public final MultiRoleHandler lock = new MultiRoleHandler(0);
    public boolean waiting;
    public boolean signaled;
    private final Object monitor = new Object();

    public void awaitSignal() {
        synchronized (monitor) {
            waiting = true;
            // signaled is never cleared here, so once signal runs, every later wait returns at
            // once.
            if (!signaled) {
                try {
                    monitor.wait(16);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void signal() {
        synchronized (monitor) {
            signaled = true;
            monitor.notifyAll();
        }
    }
}
