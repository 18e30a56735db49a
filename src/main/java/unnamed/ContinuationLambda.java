/*
 * A three-argument suspend lambda. invoke casts its second argument to Number and starts a fresh
 * copy with the third argument as continuation. The body only rethrows a failed result and returns
 * Unit.
 */
package unnamed;

public final class ContinuationLambda extends SuspendLambda implements Function3Type {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ((Number) o1).floatValue();
        return new ContinuationLambda(3, (Continuation2) o2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public ContinuationLambda(int arity, Continuation2 continuation2) { super(arity, continuation2); }
}
