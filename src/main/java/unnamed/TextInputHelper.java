package unnamed;

import android.widget.EditText;

/** The text field a text-input holder (type 21) works on; the kind selects nothing. */
public final class TextInputHelper {
    public final EditText editText;
    public final int kind;

    public TextInputHelper(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }
}
