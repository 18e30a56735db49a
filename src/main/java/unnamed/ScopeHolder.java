/*
 * Closeable owner of a job context whose close looks up the context's JOB element and cancels it
 * with no cause. A context without a job is left as it is.
 */
package unnamed;

public final class ScopeHolder implements AutoCloseable, ContextHolder {
    public final JobContext scope;

    public ScopeHolder(JobContext coroutineContext) {
        coroutineContext.getClass();
        this.scope = coroutineContext;
    }

    @Override
    public final void close() {
        ComposerKeys key = ComposerKeys.JOB;
        Cancellable cancellable = (Cancellable) this.scope.get(key);
        if (cancellable != null) {
            cancellable.cancel(null);
        }
    }

    @Override
    public final JobContext getContext() {
        return this.scope;
    }
}
