package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A value that observers follow as it changes (kotlinx's MutableStateFlow, held in state). */
public final class ValueFlow {
    public final MutableStateFlow state;

    public ValueFlow(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        state.setValue(value);
    }

    /** Sets the value when the current one equals expected (always when expected is null); true when set. */
    public boolean updateState(Object expected, Object value) {
        if (expected == null) {
            state.setValue(value);
            return true;
        }
        return state.compareAndSet(expected, value);
    }
}
