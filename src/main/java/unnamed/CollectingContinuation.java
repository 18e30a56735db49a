/*
 * Continuation frame for collecting a flow: when resumed it stores the incoming result, sets the
 * top bit of resultState and calls source.collect again with itself.
 */
package unnamed;

public final class CollectingContinuation extends ContinuationFrame {

    public Object result;
    public int resultState;
    public CollectingFlow owner;
    public ValueCollector collector;
    public boolean started;
    public final CollectingFlow source;

    public CollectingContinuation(CollectingFlow flow, ContinuationFrame completion) {
        super(completion);
        source = flow;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.resultState |= 0x80000000;
        return this.source.collect(null, this);
    }
}
