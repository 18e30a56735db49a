// Stand-in for com.google.android.material.datepicker.MaterialDatePicker (Material Components, not served as
// a jar; minified member names kept as the callers use them): a date picker dialog with a calendar / text
// input toggle and confirm / cancel buttons.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashSet;

public class MaterialDatePicker extends DialogFragment {
    public final LinkedHashSet<View.OnClickListener> onNegativeButtonClickListeners = new LinkedHashSet<>();
    /** The confirm button. */
    public View A;
    /** The calendar / text input toggle. */
    public ToggleButton y;
    /** Input mode: 0 calendar, 1 text. */
    public int n;
    public DateSelector selector;

    /** The date selector. */
    public DateSelector k() {
        return selector;
    }

    /** Shows the toggle in the state of the input mode. */
    public void o(ToggleButton toggle) {
        toggle.setChecked(n == 1);
    }

    /** Shows the picker for the input mode: confirm is enabled once a whole selection is made. */
    public void n() {
        if (A != null && selector != null) {
            A.setEnabled(selector.J());
        }
    }

    /** Dismisses the picker (the state-loss and from-on-save flags do not apply here). */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismissedByUser) {
        dismiss();
    }
}
