/*
 * Suspend step that runs a two-argument block once, with the receiver and this coroutine as
 * continuation, then returns the value it is resumed with.
 */
package unnamed;

public final class BlockCoroutine extends SuspendBlock {
    public int state;
    public final Fn2 block;
    public final Continuation2 receiver;

    public BlockCoroutine(Continuation2 completion, Continuation2 receiver, Fn2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // state 0 means first entry and runs the block; state 1 means resumption after the block
        // suspended; any other state is reported as already completed.
        if (this.state == 0) {
            this.state = 1;
            ResultChecks.throwOnFailure(obj);
            Fn2 function2 = this.block;
            function2.getClass();
            // Checks that the block accepts exactly two arguments before it is invoked.
            ComposeUtils.checkFunctionArity(2, function2);
            return function2.invoke(this.receiver, this);
        }
        if (this.state != 1) {
            Logger2.fail("This coroutine had already completed");
            return null;
        }
        this.state = 2;
        ResultChecks.throwOnFailure(obj);
        return obj;
    }
}
