/*
 * Suspend lambda with five kinds, all sharing one ReadyFlags object. create makes a fresh copy
 * with the same flags, the same kind and a new completion. invoke builds that copy and runs its
 * body at once with Unit, then returns Unit. The body sets firstReady for kinds 1 and 3, or
 * secondReady for kinds 0 and 2 and any other value. It then completes the shared signal with
 * null.
 */
package unnamed;

public final class SuspendFlagLambda extends SuspendLambda implements Function2 {
    public final int kind;

    public final ReadyFlags flags;

    public SuspendFlagLambda(ReadyFlags flags, Continuation2 completion, int kind) {
        // Arity 2, matching the two arguments that invoke takes.
        super(2, completion);
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The kind is kept; any value above 3 becomes 4. For example, kind 7 is copied as kind 4,
        // and it still sets secondReady.
        switch (this.kind) {
            case 0: {
                return new SuspendFlagLambda(this.flags, completion, 0);
            }
            case 1: {
                return new SuspendFlagLambda(this.flags, completion, 1);
            }
            case 2: {
                return new SuspendFlagLambda(this.flags, completion, 2);
            }
            case 3: {
                return new SuspendFlagLambda(this.flags, completion, 3);
            }
            default: {
                return new SuspendFlagLambda(this.flags, completion, 4);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation2 continuation = (Continuation2) completion;
        switch (this.kind) {
            case 0: {
                // The scope must be a ContextHolder, or the cast throws. The value is not used by
                // create. The copy's result is discarded and Unit is returned.
                SuspendFlagLambda p = (SuspendFlagLambda) create((ContextHolder) scope, continuation);
                UnitValue unit = UnitValue.INSTANCE ;
                ((SuspendFlagLambda) p).invokeSuspend(unit);
                return unit ;
            }
            case 1: {
                SuspendFlagLambda p = (SuspendFlagLambda) create((ContextHolder) scope, continuation);
                UnitValue unit = UnitValue.INSTANCE ;
                ((SuspendFlagLambda) p).invokeSuspend(unit);
                return unit ;
            }
            case 2: {
                SuspendFlagLambda p = (SuspendFlagLambda) create((ContextHolder) scope, continuation);
                UnitValue unit = UnitValue.INSTANCE ;
                ((SuspendFlagLambda) p).invokeSuspend(unit);
                return unit ;
            }
            case 3: {
                SuspendFlagLambda p = (SuspendFlagLambda) create((ContextHolder) scope, continuation);
                UnitValue unit = UnitValue.INSTANCE ;
                ((SuspendFlagLambda) p).invokeSuspend(unit);
                return unit ;
            }
            default: {
                SuspendFlagLambda p = (SuspendFlagLambda) create((ContextHolder) scope, continuation);
                UnitValue unit = UnitValue.INSTANCE ;
                ((SuspendFlagLambda) p).invokeSuspend(unit);
                return unit ;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.INSTANCE ;
        // The result is checked before any flag is set, so if the check throws, the flags stay
        // unchanged.
        Results.throwOnFailure(result);
        switch (this.kind) {
            case 0: {
                ReadyFlags flags1 = this.flags;
                // The flag is set before the signal completes, so code resumed by the signal
                // already sees it set.
                flags1.secondReady = true;
                flags1.signal.complete(null);
                return unit;
            }
            case 1: {
                ReadyFlags flags1 = this.flags;
                // Kinds 1 and 3 set firstReady instead of secondReady; otherwise they behave the
                // same.
                flags1.firstReady = true;
                flags1.signal.complete(null);
                return unit;
            }
            case 2: {
                ReadyFlags flags1 = this.flags;
                flags1.secondReady = true;
                flags1.signal.complete(null);
                return unit;
            }
            case 3: {
                ReadyFlags flags1 = this.flags;
                flags1.firstReady = true;
                flags1.signal.complete(null);
                return unit;
            }
            default: {
                ReadyFlags flags1 = this.flags;
                flags1.secondReady = true;
                flags1.signal.complete(null);
                return unit;
            }
        }
    }
}
