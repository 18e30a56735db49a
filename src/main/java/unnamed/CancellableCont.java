/*
 * Hands one resume value to a delegate continuation without losing it to a race. resume stores the
 * value, and whichever of resume and getResult comes second decides the path. Both sides check and
 * set their flags under the instance lock, so exactly one of them sees the other's flag.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A continuation that resumes its delegate at most once. getResult returns the result when the
 * resume came first, else COROUTINE_SUSPENDED and the delegate is resumed later.
 */
public class CancellableCont {
    /** The delegate's context, read by element key. */
    public static final class Context {
        private final CoroutineContext context;

        Context(CoroutineContext context) {
            this.context = context;
        }

        public ContextElement getElement(ContextKey key) {
            CoroutineContextElement element = context != null ? context.get(key) : null;
            return element instanceof ContextElement ? (ContextElement) element : null;
        }
    }

    public final int resumeMode;
    public final ContinuationRef delegate;
    public final Context context;
    private boolean decided;
    private boolean resumed;
    private boolean cancellable;
    private Object result;

    public CancellableCont(int resumeMode, ContinuationRef delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        this.context = new Context(delegate.getContext());
    }

    public void initCancellability() {
        cancellable = true;
    }

    /**
     * If resume came first, the stored value is returned directly. Otherwise decided tells the
     * later resume to forward the value.
     */
    public synchronized Object getResult() {
        if (resumed) {
            return result;
        }
        decided = true;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /**
     * Only the first call counts, and later calls return at once. The delegate is resumed outside
     * the lock, and only when getResult has already returned COROUTINE_SUSPENDED.
     */
    public void resume(Object value) {
        boolean forward;
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
            result = value;
            forward = decided;
        }
        if (forward) {
            delegate.resumeWith(value);
        }
    }

    public void resumeWith(Object value) {
        resume(value);
    }

    public boolean isCancellable() {
        return cancellable;
    }
}
