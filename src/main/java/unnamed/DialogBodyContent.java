package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog's body. Kind 0 is the input dialog's text field, bound to the text state. Kind 1 is
 * the detail dialog: the message when there is one, else the ids of the selected tests, one a
 * line.
 */
public class DialogBodyContent implements Action2 {
    public final BenchmarkState state;
    public final MutableValue text;
    public final int kind;

    public DialogBodyContent(BenchmarkState state, MutableValue text, int kind) {
        this.state = state;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposerHandle handle = (ComposerHandle) composer;
        if (kind == 0) {
            Action1 onValueChange = value -> {
                text.setValue(value);
                return UnitValue.INSTANCE;
            };
            LayoutPrimitives.emit(handle, "textField", null, "value", text.getValue(), "onValueChange", onValueChange);
        } else if (text.getValue() != null) {
            LayoutPrimitives.text(handle, String.valueOf(text.getValue()));
        } else if (state.selectedTests.isEmpty()) {
            LayoutPrimitives.text(handle, "No tests selected.");
        } else {
            List<String> ids = new ArrayList<>(state.selectedTests);
            LayoutPrimitives.text(handle, String.join("\n", ids));
        }
        return UnitValue.INSTANCE;
    }
}
