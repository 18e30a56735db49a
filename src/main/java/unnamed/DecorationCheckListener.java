/*
 * Applies a checkbox or switch toggle to one decoration setting, chosen by type. Type 0 sets the
 * shuffle flag on the fragment's Global, type 1 sets fill color on the selected decoration, and
 * any other type sets or clears bit 0 of that decoration's target mask. Every branch then calls
 * AppUtils.notifySettingChanged with the fragment's context. Types 0 and default also refresh the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.galnerel.edit.studio.bean.Global;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

public final class DecorationCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onReceive; only 0 and 1 have their own cases.
     */
    public final int type;
    public final DecorationBottomSheetFragment fragment;

    public DecorationCheckListener(DecorationBottomSheetFragment decorationBottomSheetFragment, int type) {
        this.type = type;
        this.fragment = decorationBottomSheetFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                DecorationBottomSheetFragment decorationBottomSheetFragment = this.fragment;
                Global global = decorationBottomSheetFragment.global;
                // A null global means the fragment was toggled before setup, so the branch stops
                // with an exception and changes nothing.
                if (global == null) {
                    Intrinsics.throwUninitialized("global");
                    throw null;
                }
                global.setShuffle_decoration(isChecked);
                // requireContext throws if the fragment is not attached, so the notify step needs
                // an attached fragment.
                Context shuffleContext = decorationBottomSheetFragment.requireContext();
                AppUtils.notifySettingChanged(shuffleContext);
                decorationBottomSheetFragment.getAdapter().notifyDataSetChanged();
                return;
            case 1:
                this.fragment.getSelectedDecoration().setFillColor(isChecked);
                Context fillContext = this.fragment.requireContext();
                AppUtils.notifySettingChanged(fillContext);
                return;
            default:
                // Checking ORs in 1 and unchecking ANDs with -2, which clears only bit 0. For
                // example, target 6 becomes 7 when checked and 7 becomes 6 when unchecked, and the
                // other bits stay as they were.
                this.fragment.getSelectedDecoration().setTarget(isChecked ? this.fragment.getSelectedDecoration().getTarget() | 1 : this.fragment.getSelectedDecoration().getTarget() & (-2));
                Context targetContext = this.fragment.requireContext();
                AppUtils.notifySettingChanged(targetContext);
                this.fragment.getAdapter().notifyDataSetChanged();
                return;
        }
    }
}
