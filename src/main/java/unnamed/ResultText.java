/*
 * Draws value as a single text element. kind is stored but not read when drawing.
 */
package unnamed;

/** The result dialog's text: the message itself. */
public class ResultText implements Action2 {
    public final String value;
    public final int kind;

    public ResultText(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        LayoutPrimitives.text((ComposerHandle) composer, value);
        return UnitValue.INSTANCE;
    }
}
