/*
 * Runs submitted tasks one at a time. Each task goes into a shared queue, and a single worker
 * object is handed to the delegate executor. runState and runCount are only changed while the
 * queue's lock is held. In states 3 and 4, new tasks are only queued and no worker is submitted.
 * In states 1 and 2, a task is wrapped, queued and followed by a worker submission.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque<Runnable> queue;
    /**
     * Starts at 1. execute sets 2 when it dispatches a worker, and 3 once that dispatch has been
     * made.
     */
    public int runState;
    /**
     * execute only reads this, comparing it with the value seen when its task was queued.
     */
    public long runCount;
    public final LoadTask worker;

    public SequentialExecutor(Executor executor) {
        this.queue = new ArrayDeque<>();
        this.runState = 1;
        this.runCount = 0;
        this.worker = new LoadTask(this);
        Objects.requireNonNull(executor);
        this.delegate = executor;
    }

    public final void execute(Runnable task) {
        Objects.requireNonNull(task);
        long startCount;
        WrappedRunnable wrapped;
        synchronized (this.queue) {
            int state = this.runState;
            // The raw task is appended without a wrapper, and no new worker is submitted.
            if (state == 4 || state == 3) {
                this.queue.add(task);
                return;
            }
            startCount = this.runCount;
            // Wrapping creates a unique object, so removeLastOccurrence can later remove exactly
            // this submission.
            wrapped = new WrappedRunnable(1, task);
            this.queue.add(wrapped);
            this.runState = 2;
        }
        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error error) {
            ArrayDeque<Runnable> queue = this.queue;
            synchronized (queue) {
                int state = this.runState;
                // The wrapped task is removed only if the state is still 1 or 2.
                boolean removed = (state == 1 || state == 2) && this.queue.removeLastOccurrence(wrapped);
                // Errors other than rejection are always rethrown, and so is a rejection whose
                // task was still found and removed. A rejection whose task was already gone
                // returns quietly.
                if (!(error instanceof RejectedExecutionException) || removed) {
                    throw error;
                }
                return;
            }
        }
        // The unlocked read is only a shortcut. Under the lock, the state moves to 3 only if
        // runCount still equals the earlier value and the state is still 2.
        if (this.runState == 2) {
            synchronized (this.queue) {
                if (this.runCount == startCount && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    public final String toString() {
        int id = System.identityHashCode(this);
        String delegateStr = String.valueOf(this.delegate);
        return "SequentialExecutor@" + id + "{" + delegateStr + "}";
    }
}
