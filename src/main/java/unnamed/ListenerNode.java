package unnamed;

import java.util.concurrent.Executor;

/** A listener to run on an executor once a future completes, in the future's list of listeners. */
public final class ListenerNode {
    /** Marks a list that has been taken for running: no listener is added after it. */
    public static final ListenerNode SENTINEL = new ListenerNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
