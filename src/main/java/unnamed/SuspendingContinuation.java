/*
 * Continuation that records the latest result, sets the top bit of labelState while keeping its
 * lower bits, and re-enters the owner's resume with itself, returning whatever resume returns.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public Object resultValue;
    public StateMachine stateMachine;
    public Object lastResult;
    public int labelState;
    public final SuspendingTask owner;

    public SuspendingContinuation(SuspendingTask owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.lastResult = object;
        this.labelState |= 0x80000000;
        return this.owner.resume(this);
    }
}
