/*
 * Runs the resumption of a suspended continuation as a scheduled task. run reads the stored state
 * and chooses between cancellation, failure and a normal result. It then resumes the wrapped
 * continuation with that outcome while the context's thread values are installed, and restores
 * them afterwards. Subclasses supply the delegate and the state, and takeException and unboxResult
 * turn the state into an error or a value.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends TaskBase {
    /**
     * Modes 1 and 2 check the job for cancellation before resuming; any other mode skips that
     * check.
     */
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public abstract Continuation2 getDelegate();

    /**
     * Returns an error only for an ExceptionalResult. Any other state, null included, gives null.
     */
    public Throwable takeException(Object obj) {
        ExceptionalResult exceptional = obj instanceof ExceptionalResult ? (ExceptionalResult) obj : null;
        if (exceptional != null) {
            return exceptional.error;
        }
        return null;
    }

    public Object unboxResult(Object result) {
        return result;
    }

    public abstract Object takeState();

    public void onCancelled(CancellationException cancellationException) {
    }

    /**
     * Wraps the error with this task's description in a ResourceError and reports it through the
     * delegate's context.
     */
    public final void handleFatalException(Throwable exception) {
        ResourceError coroutineInternalException = new ResourceError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        ScreenMetrics.handleException(getDelegate().getContext(), coroutineInternalException);
    }

    @Override
    public final void run() {
        Throwable exception;
        try {

            Continuation2 delegate = getDelegate();

            Continuation2 continuation;
            Object result;

            // A delegate that is not a DispatchedContinuation throws ClassCastException here,
            // which ends in handleFatalException.
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;

            continuation = dispatched.e;
            result = dispatched.g;

            CoroutineContext context = continuation.getContext();
            Object newRef = ColorListUtils.applyContext(context, result);
            CurveFunction undefined = ColorListUtils.emptyState;
            // A ThreadState is made only when applyContext returned something other than
            // emptyState.
            ThreadState threadState = newRef != undefined ? AppUtils.createThreadState(continuation, context, newRef) : null;

            try {
                CoroutineContext context2 = continuation.getContext();
                Object state = takeState();
                exception = takeException(state);
                Job job = null;
                if (exception == null) {
                    int mode = this.resumeMode;
                    boolean cancellable = (mode == 1 || mode == 2);
                    if (cancellable) {
                        job = (Job) context2.y(ComposerKeys.jobKey);
                    }
                }
                // The cancellation check runs only when the state held no exception. If the job's
                // a() check fails, the CancellationException from n() goes to onCancelled first
                // and then resumes the continuation as a failure.
                if (job != null && !job.a()) {
                    CancellationException cancellation = job.n();
                    onCancelled(cancellation);
                    continuation.resumeWith(ResultUtils.failure(cancellation));
                } else if (exception != null) {
                    continuation.resumeWith(new Failure(exception));
                } else {
                    continuation.resumeWith(unboxResult(state));
                }
            } finally {
                // Runs even when resumeWith throws, so the thread's context values are put back on
                // every path.
                if (threadState == null || threadState.shouldRestore()) {
                    ColorListUtils.restoreContext(context, newRef);
                }
            }
        } catch (LocalException e) {
            ScreenMetrics.handleException(getDelegate().getContext(), e.error);
        } catch (Throwable e) {
            handleFatalException(e);
        }
    }
}
