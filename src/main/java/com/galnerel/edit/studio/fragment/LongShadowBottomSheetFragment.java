/*
 * Bottom sheet that edits one LongShadow. onCreateView inflates the layout and copies the shadow's
 * enabled flag, angle, opacity and radius into a switch and three sliders. It then attaches
 * listeners built with this fragment. The shadow field must be assigned before the sheet is shown,
 * because getShadow() throws while it is null.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.LongShadow;

import launcher.pie.launcher.R;

import unnamed.DataBindingUtil;
import unnamed.Intrinsics;
import unnamed.LongShadowBottomSheetBinding;
import unnamed.SwitchChangeListener;
import unnamed.TaskHolder;

public final class LongShadowBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public LongShadow shadow;
    public LongShadowBottomSheetBinding binding;

    /**
     * getBinding and getShadow throw through Intrinsics when their field is null. They work only
     * after onCreateView assigns binding and after the caller assigns shadow.
     */
    public final LongShadowBottomSheetBinding getBinding() {
        final LongShadowBottomSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    public final LongShadow getShadow() {
        final LongShadow shadow = this.shadow;
        if (shadow == null) {
            Intrinsics.throwUninitialized("shadow");
            throw null;
        }
        return shadow;
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // getClass() serves as a null check and throws NullPointerException on a null inflater.
        // The same holds for the binding below.
        inflater.getClass();
        final LongShadowBottomSheetBinding binding = (LongShadowBottomSheetBinding) DataBindingUtil.inflate(
            inflater,
            R.layout.lib_long_shadow_bottom_container,
            container,
            false
        );
        binding.getClass();
        this.binding = binding;
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not reach SwitchChangeListener.
        getBinding().enabledSwitch.setChecked(getShadow().getEnabled());
        getBinding().enabledSwitch.setOnCheckedChangeListener(new SwitchChangeListener(3, this));
        final TaskHolder seekBarListener = new TaskHolder(25, this);
        // The angle is shifted by 180 for the slider, so an angle of -90 becomes progress 90 and 0
        // becomes 180. The int cast truncates any fraction.
        getBinding().angleSlider.getBinding().seekBar.setProgress((int) (getShadow().getAngle() + 180));
        getBinding().opacitySlider.getBinding().seekBar.setProgress((int) getShadow().getOpacity());
        getBinding().radiusSlider.getBinding().seekBar.setProgress((int) getShadow().getRadius());
        // One listener instance serves all three sliders. It is registered only after the initial
        // progress values are set.
        getBinding().radiusSlider.setOnSeekbarChangeListener(seekBarListener);
        getBinding().angleSlider.setOnSeekbarChangeListener(seekBarListener);
        getBinding().opacitySlider.setOnSeekbarChangeListener(seekBarListener);
        return getBinding().getRoot();
    }
}
