// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): TimedSuspendBlock.
package unnamed;

/**
 * One run of a suspending block that takes a frame time: invokeSuspend calls the receiver with
 * the time and the continuation.
 */
public final class TimedSuspendBlock {
    public final Object receiver;
    public final SuspendContinuation continuation;
    public long time;

    public TimedSuspendBlock(Object receiver, SuspendContinuation continuation) {
        this.receiver = receiver;
        this.continuation = continuation;
    }

    public Object invokeSuspend(Object result) {
        return ((TwoArgFunction) receiver).invoke(Long.valueOf(time), continuation);
    }
}
