/*
 * Resumes a suspending operation. invokeSuspend stores the value it is resumed with, sets the sign
 * bit of state, and calls delegate.execute again with this same frame, which carries that state
 * back.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationFrame {
    public int state;
    public Object lastResult;
    public final SuspendingOperation delegate;
    public SuspendingOperation scope;

    public SuspendContinuation2(SuspendingOperation operation, ContinuationFrame continuation) {
        super(continuation);
        this.delegate = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.state |= Integer.MIN_VALUE;
        return this.delegate.execute(this);
    }
}
