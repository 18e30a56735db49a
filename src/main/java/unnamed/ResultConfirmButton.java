/*
 * Draws a button labelled "OK". Its click clears the shared message, then passes value to
 * onResultConfirmed and returns that callback's result.
 */
package unnamed;

/** The result dialog's confirm button: it hands the message on and clears it, which closes the dialog. */
public class ResultConfirmButton implements Action2 {
    public final Action1 onResultConfirmed;
    public final String value;
    public final MutableValue messageText;

    public ResultConfirmButton(Action1 onResultConfirmed, String value, MutableValue messageText) {
        this.onResultConfirmed = onResultConfirmed;
        this.value = value;
        this.messageText = messageText;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Action0 confirm = () -> {
            // The message is cleared before the callback runs, so onResultConfirmed already sees
            // it as null.
            messageText.setValue(null);
            return onResultConfirmed.invoke(value);
        };
        SharedComponents.button(confirm, null, true, null, null, null, null, null,
                (Action2) (c, f) -> {
                    // The label is always the fixed text "OK", whatever value holds.
                    LayoutPrimitives.text((ComposerHandle) c, "OK");
                    return UnitValue.INSTANCE;
                }, (ComposerHandle) composer, 0, 0);
        return UnitValue.INSTANCE;
    }
}
