/*
 * Relays a dialog dismissal to the owning DialogFragment, passing the fragment's own current
 * dialog rather than the interface it received.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

    public DialogDismissListener(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.fragment;
        Dialog dialog = dialogFragment.mDialog;
        // If the fragment no longer holds a dialog, nothing is relayed.
        if (dialog != null) {
            dialogFragment.onDismiss(dialog);
        }
    }
}
