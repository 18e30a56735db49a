/*
 * Guards a continuation so that it is resumed at most once, and tells the suspending caller
 * whether the result arrived before it suspended. The result field starts at the state passed in.
 * From UNDECIDED it moves either to the resumed value, when the resume comes first, or to
 * COROUTINE_SUSPENDED and then to RESUMED once the delegate has been resumed. getOrThrow and
 * resumeWith race on that field through compareAndSet on resultUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation2, CoroutineStackFrame {
    /**
     * This field updater finds the volatile result field by its name string, so it must match that
     * field's name.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    private volatile Object result;
    public final Continuation2 delegate;

    public SafeContinuation(Continuation2 delegate, CoroutineSingletons result) {
        this.delegate = delegate;
        this.result = result;
    }

    @Override // CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        Continuation2 delegate = this.delegate;
        // The delegate is returned as the caller frame only when it is one; otherwise the result
        // is null.
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    @Override // Continuation2
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override // Continuation2
    public final void resumeWith(Object obj) {
        while (true) {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            // The resume came before getOrThrow, so the value is stored for getOrThrow to return
            // and the delegate is not called. If the CAS loses a race, the outer loop re-reads the
            // field and handles the new state.
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = resultUpdater;
                do {
                    if (updater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            } else {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a value was already
                // stored or handed on. A second resume is logged and dropped.
                if (result != suspended) {
                    Logger2.error("Already resumed");
                    return;
                }
                AtomicReferenceFieldUpdater updater = resultUpdater;
                CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                do {
                    // After the caller has suspended, only the thread that moves SUSPENDED to
                    // RESUMED passes the value to the delegate, so it is delivered exactly once.
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        this.delegate.resumeWith(obj);
                        return;
                    }
                } while (updater.get(this) == suspended);
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    public final Object getOrThrow() {
        Object result = this.result;
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        if (result == undecided) {
            AtomicReferenceFieldUpdater updater = resultUpdater;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                // getOrThrow won the race: it marks suspension so that a later resumeWith goes to
                // the delegate, and the caller must then suspend.
                if (updater.compareAndSet(this, undecided, suspended)) {
                    return suspended;
                }
            } while (updater.get(this) == undecided);
            result = this.result;
        }
        // RESUMED means the delegate has already received the value, so this caller still reports
        // suspension rather than a result.
        if (result == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result instanceof Failure) {
            // A stored Failure is rethrown to the caller instead of being returned.
            throw rethrow(((Failure) result).exception);
        }
        return result;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
