package unnamed;

/** A pending result that can describe what it waits for and be cleared once done. */
public abstract class Dispatcher extends BaseFuture {
    /** Drops what the pending result held, once it is done. */
    public abstract void clearState();

    /** What the result still waits for, for its text form. */
    public abstract String pendingDescription();

    @Override
    protected void afterDone() {
        clearState();
    }
}
