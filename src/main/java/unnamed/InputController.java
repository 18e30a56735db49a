package unnamed;

import android.widget.EditText;

/**
 * A text field with a clear button (ActionClickListener 3 empties it); reset puts the field back
 * to taking new input: no error shown, focus on it.
 */
public final class InputController {
    public final EditText inputField;

    public InputController(EditText inputField) {
        this.inputField = inputField;
    }

    public void reset() {
        inputField.setError(null);
        inputField.requestFocus();
    }
}
