package unnamed;

import kotlinx.coroutines.ChildJob;

/** Kind 9: the body of a job that replaces another in a JobSlot; it first cancels the job it replaces. */
public final class JobReplaceLambda implements TwoArgFunction {
    public final ChildJob previous;
    public final JobSlot slot;
    public final Object completion;
    public final int kind;

    public JobReplaceLambda(ChildJob previous, JobSlot slot, Object completion, int kind) {
        this.previous = previous;
        this.slot = slot;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (previous != null) {
            previous.cancel(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
