/*
 * Applies a toggle from a compound button in the decoration bottom sheet to the fragment's
 * selected decoration, and the mode fixed at construction chooses what changes. Mode 0 sets
 * display mode 1 when checked and 0 when not. Any other mode sets or clears bit 256 of the target
 * and then refreshes the fragment's adapter.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

public final class DecorationCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final DecorationBottomSheetFragment fragment;

    public DecorationCheckedListener(DecorationBottomSheetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        DecorationBottomSheetFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.getSelectedDecoration().setDisplaymode(isChecked ? 1 : 0);
                // The studio redraws after every change. requireContext throws if the fragment is
                // no longer attached.
                AppUtils.notifySettingChanged(fragment.requireContext());
                return;
            default:
                // Only bit 256 changes, so target 3 becomes 259 when checked and returns to 3 when
                // unchecked.
                fragment.getSelectedDecoration().setTarget(isChecked ?
                        fragment.getSelectedDecoration().getTarget() | 256 :
                        fragment.getSelectedDecoration().getTarget() & ~256);
                AppUtils.notifySettingChanged(fragment.requireContext());
                fragment.getAdapter().notifyDataSetChanged();
                return;
        }
    }

}
