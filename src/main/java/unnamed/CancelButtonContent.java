/*
 * Supplies a dialog's cancel button as composable content: invoking it composes one button whose
 * action is a DismissAction over the shared visible value and whose label content writes the text
 * "Cancel".
 */
package unnamed;

/** A dialog's cancel button: it hides the dialog without doing anything else. */
public class CancelButtonContent implements Action2 {
    public final MutableValue visible;
    public final int kind;

    public CancelButtonContent(MutableValue visible, int kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        SharedComponents.button(new DismissAction(visible, 0), null, true, null, null, null, null, null,
                (Action2) (c, f) -> {
                    LayoutPrimitives.text((ComposerHandle) c, "Cancel");
                    return UnitValue.INSTANCE;
                }, (ComposerHandle) composer, 0, 0);
        return UnitValue.INSTANCE;
    }
}
