/*
 * Sends each value a collector emits through ColorListUtils.emitWith. The call also passes the
 * flow's context, a state derived from that context once at construction, and a holder that wraps
 * the downstream collector.
 */
package unnamed;

public final class FlowCollectorAdapter implements FlowCollector {
    public final CoroutineContext flow;
    public final Object state;
    public final CoroutineContextHolder2 slot;

    public FlowCollectorAdapter(FlowCollector collector, CoroutineContext flow) {
        this.flow = flow;
        this.state = ColorListUtils.createState(flow);
        this.slot = new CoroutineContextHolder2(collector, null, 17);
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        Object state = this.state;
        CoroutineContextHolder2 slot = this.slot;
        Object result = ColorListUtils.emitWith(this.flow, value, state, slot, continuation);
        // Any result other than the suspension marker becomes Unit, so the caller sees only
        // "suspended" or "done".
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
