// Stand-in for androidx.preference.EditTextPreferenceDialogFragmentCompat (AndroidX Preference): a dialog with
// one text field; `o()` shows the soft keyboard for it once the window has focus.
package androidx.preference;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

public class EditTextPreferenceDialogFragmentCompat extends DialogFragment {
    private EditText editText;
    private long showRequestTime;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        editText = new EditText(requireContext());
        Dialog dialog = new AlertDialog.Builder(requireContext()).setView(editText)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
        showRequestTime = android.os.SystemClock.uptimeMillis();
        editText.post(new unnamed.DispatchRunnable7(9, this));
        return dialog;
    }

    /** Shows the keyboard for the field; tries again shortly for up to one second. */
    public void o() {
        if (editText == null) {
            return;
        }
        if (!editText.isFocused()) {
            editText.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.showSoftInput(editText, 0) && android.os.SystemClock.uptimeMillis() - showRequestTime < 1000) {
            editText.postDelayed(new unnamed.DispatchRunnable7(9, this), 50);
        }
    }
}
