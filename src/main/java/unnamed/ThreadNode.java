package unnamed;

/** A thread waiting for a future's result, in the future's list of waiters. */
public final class ThreadNode {
    public volatile Thread thread;
    public volatile ThreadNode next;

    public ThreadNode(Thread thread) {
        this.thread = thread;
    }
}
