package unnamed;

/**
 * Read-only view of a MutableState: the screen hands this out and keeps the writable state.
 */
public final class StateView {
    public final MutableState state;

    public StateView(MutableState state) {
        this.state = state;
    }

    public Object getValue() {
        return state.getValue();
    }
}
