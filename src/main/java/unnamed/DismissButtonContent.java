package unnamed;

/**
 * A dialog's close button: it resets the state that shows the dialog, a visibility flag (kinds 0
 * and 1) or the result message (kind 2).
 */
public class DismissButtonContent implements Action2 {
    public final MutableValue state;
    public final int kind;

    public DismissButtonContent(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposerHandle handle = (ComposerHandle) composer;
        SharedComponents.button(new DismissAction(state, kind == 2 ? 7 : 0), null, true, null, null, null, null, null,
                (Action2) (c, f) -> {
                    LayoutPrimitives.text((ComposerHandle) c, "Close");
                    return UnitValue.INSTANCE;
                }, handle, 0, 0);
        return UnitValue.INSTANCE;
    }
}
