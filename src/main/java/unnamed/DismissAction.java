package unnamed;

/**
 * Closes a dialog by resetting the state that shows it: kinds 0 to 2 set a visibility flag to
 * false, kind 7 clears the message whose presence shows the result dialog.
 */
public class DismissAction implements Action0 {
    public final MutableValue state;
    public final int kind;

    public DismissAction(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 7 ? null : Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
