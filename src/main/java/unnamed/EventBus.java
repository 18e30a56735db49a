/*
 * Wraps a shared flow created with argument 1 and DROP_OLDEST overflow. It offers a suspending
 * emit and a non-suspending tryEmit.
 */
package unnamed;

public final class EventBus {
    public final SharedFlowChannel events;

    public EventBus() {
        this.events = AppUtils.createFlow(1, OverflowStrategy.DROP_OLDEST);
    }

    public final Object emit(FlowCollector2 collector, SuspendFrame frame) {
        Object result = this.events.emit(collector, frame);
        // The suspended marker is passed through so that the caller suspends. Any other result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void tryEmit(FlowCollector2 collector) {
        this.events.tryEmit(collector);
    }
}
