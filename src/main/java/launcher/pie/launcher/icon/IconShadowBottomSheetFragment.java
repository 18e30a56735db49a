/*
 * Shows a lightly dimmed bottom sheet for editing an icon shadow, inflating a data-bound layout
 * and giving each of its five seek bars a listener. The offset listeners reach the binding through
 * the static getBinding to print signed values, so the binding must be set before any bar moves.
 * Opacity and angle share the id-tagged listener class, and radius gets a listener that does
 * nothing.
 */
package launcher.pie.launcher.icon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import launcher.pie.launcher.R;
import launcher.pie.launcher.databinding.IconShapeEditShadowBottomLayoutBinding;

import unnamed.DataBindingUtil;

public class IconShadowBottomSheetFragment extends BottomSheetDialogFragment {

    private IconShapeEditShadowBottomLayoutBinding binding;

    /**
     * Static accessor lets the separate listener classes read the private binding; it returns null
     * until onCreateView has run.
     */
    public static IconShapeEditShadowBottomLayoutBinding getBinding(IconShadowBottomSheetFragment f) {
        return f.binding;
    }

    @Override public final Dialog onCreateDialog(Bundle savedInstanceState) {
        var dialog = super.onCreateDialog(savedInstanceState);
        // Dim amount 0.1 keeps the content behind the sheet mostly visible.
        dialog.getWindow().setDimAmount(.1F);
        return dialog;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        this.binding = (IconShapeEditShadowBottomLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.icon_shape_edit_shadow_bottom_layout, container, false);

        // Built with id 0 for the opacity bar; the angle bar gets its own instance with id 1.
        final IconShadowBottomSheetFragment$1 s = new IconShadowBottomSheetFragment$1(this, 0);

        binding.verticalOffsetSeekbar.setOnSeekBarChangeListener(new IconShadowBottomSheetFragment$3(this));
        binding.opacitySeekbar.setOnSeekBarChangeListener(s);
        binding.horizontalOffsetSeekbar.setOnSeekBarChangeListener(new IconShadowBottomSheetFragment$4(this));
        binding.shadowRadiusSeekbar.setOnSeekBarChangeListener(new IconShadowBottomSheetFragment$5());
        binding.angleSeekbar.setOnSeekBarChangeListener(new IconShadowBottomSheetFragment$1(this, 1));
        return binding.getRoot();
    }
}
