package unnamed;

/**
 * A suspend function's state machine (Kotlin's ContinuationImpl): resumeWith runs invokeSuspend
 * and, unless it suspends again, hands the outcome to the completion, walking up through the
 * completions that are state machines themselves.
 */
public abstract class BaseContinuation implements Continuation2 {
    private final Continuation2 completion;

    public BaseContinuation(Continuation2 completion) {
        this.completion = completion;
    }

    public final Continuation2 getCompletion() {
        return completion;
    }

    /** Runs the next step; returns the outcome, or it0.COROUTINE_SUSPENDED when it suspends. */
    public abstract Object invokeSuspend(Object result);

    /** Makes a fresh instance of a suspend lambda bound to value; only suspend lambdas have it. */
    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        while (true) {
            Continuation2 next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == it0.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultUtils.failure(e);
            }
            if (next instanceof BaseContinuation) {
                current = (BaseContinuation) next;
                param = outcome;
            } else {
                if (next != null) {
                    next.resumeWith(outcome);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
