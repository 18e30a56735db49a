// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (Material Components): a
// DialogFragment shown in a BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    /** Dismisses the sheet (state loss and user-dismiss flags do not apply to this stand-in). */
    public void dismissSheet(boolean allowStateLoss, boolean fromOnDismissedByUser) {
        dismiss();
    }
}
