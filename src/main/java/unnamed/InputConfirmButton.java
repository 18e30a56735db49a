/*
 * Draws an OK button that is enabled only while the input text is non-empty. A click sets visible
 * to false, then passes the text as read at click time to onInputConfirmed.
 */
package unnamed;

/** The input dialog's confirm button: it hands the typed text on and hides the dialog; empty text can't be sent. */
public class InputConfirmButton implements Action2 {
    public final BenchmarkState state;
    public final Action1 onInputConfirmed;
    public final MutableValue inputText;
    public final MutableValue visible;
    public final int kind;

    public InputConfirmButton(BenchmarkState state, Action1 onInputConfirmed, MutableValue inputText, MutableValue visible,
            int kind) {
        this.state = state;
        this.onInputConfirmed = onInputConfirmed;
        this.inputText = inputText;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Read at composition, so the enabled state follows the text of this pass; null counts as
        // empty.
        String text = (String) inputText.getValue();
        Action0 confirm = () -> {
            // Hiding comes before the callback, so the dialog is already marked hidden when
            // onInputConfirmed runs, and the callback's result is the lambda's result.
            visible.setValue(Boolean.FALSE);
            return onInputConfirmed.invoke(inputText.getValue());
        };
        SharedComponents.button(confirm, null, text != null && !text.isEmpty(), null, null, null, null, null,
                (Action2) (c, f) -> {
                    LayoutPrimitives.text((ComposerHandle) c, "OK");
                    return UnitValue.INSTANCE;
                }, (ComposerHandle) composer, 0, 0);
        return UnitValue.INSTANCE;
    }
}
