package unnamed;

/** A result that is set once, by complete (set), fail (setException) or cancel; later calls change nothing and return false. */
public class BaseFuture {
    private boolean done;
    public Object value;
    public Throwable error;
    public boolean cancelled;

    public synchronized boolean complete(Object result) {
        if (done) {
            return false;
        }
        done = true;
        value = result;
        notifyAll();
        afterDone();
        return true;
    }

    public synchronized boolean fail(Throwable failure) {
        if (done) {
            return false;
        }
        done = true;
        error = failure;
        notifyAll();
        afterDone();
        return true;
    }

    public boolean set(Object result) {
        return complete(result);
    }

    public boolean setException(Throwable failure) {
        return fail(failure);
    }

    /** Ends the result as cancelled; nothing runs that could be interrupted, so the flag is not used. */
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done) {
            return false;
        }
        done = true;
        cancelled = true;
        notifyAll();
        afterDone();
        return true;
    }

    /** Called once, when the result is set, failed or cancelled. */
    protected void afterDone() {
    }
}
