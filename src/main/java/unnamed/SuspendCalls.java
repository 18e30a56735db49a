package unnamed;

/**
 * The suspend function a SuspendContinuation belongs to, resumed: its one suspension point was the
 * last step, so a resumed call hands back what the continuation received (a failure is thrown).
 */
public final class SuspendCalls {

    private SuspendCalls() {
    }

    public static Object call(Object target, long argument, SuspendContinuation continuation) {
        ResultUtils.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
