package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * A password field's show/hide button (ActionClickListener 14 swaps the field's masking); refresh
 * marks the button selected while the password shows.
 */
public final class PasswordToggle {
    public final EditText editText;
    public final View toggleButton;

    public PasswordToggle(EditText editText, View toggleButton) {
        this.editText = editText;
        this.toggleButton = toggleButton;
        toggleButton.setOnClickListener(new ActionClickListener(14, this));
    }

    public void refresh() {
        toggleButton.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
