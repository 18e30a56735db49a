/*
 * Continuation for a suspending call. On resume it stores the result, sets the sign bit of
 * stateFlags while leaving the lower bits intact, and re-enters SuspendCalls.call with null, 0 and
 * itself.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public SuspendTarget target;
    public SuspendArgument argument;
    public Object result;
    public int stateFlags;

    public SuspendContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return SuspendCalls.call(null, 0L, this);
    }
}
