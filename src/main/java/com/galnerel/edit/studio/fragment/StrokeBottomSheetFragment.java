/*
 * Bottom sheet that edits one Stroke. onCreateView inflates the layout, sets the enabled switch,
 * scales the stroke width and fill opacity into two sliders, and wires a color button. One shared
 * listener handles both sliders. The stroke field has to be assigned before the sheet is shown,
 * because getStroke() throws while it is null.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Stroke;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.DataBindingUtil;
import unnamed.Intrinsics;
import unnamed.MultiRoleHandler;
import unnamed.StrokeBottomSheetBinding;
import unnamed.SwitchChangeListener;

public final class StrokeBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public Stroke stroke;
    public StrokeBottomSheetBinding binding;

    public final StrokeBottomSheetBinding getBinding() {
        final StrokeBottomSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    /**
     * The message passed to Intrinsics is the literal storke. The call throws whenever stroke was
     * not set before the view is built.
     */
    public final Stroke getStroke() {
        final Stroke stroke = this.stroke;
        if (stroke == null) {
            Intrinsics.throwUninitialized("storke");
            throw null;
        }
        return stroke;
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        inflater.getClass();
        final StrokeBottomSheetBinding binding = (StrokeBottomSheetBinding) DataBindingUtil.inflate(
            inflater,
            R.layout.lib_stroke_bottom_container,
            container,
            false
        );
        binding.getClass();
        this.binding = binding;
        // The stored state is applied before SwitchChangeListener is attached, so the initial
        // setChecked does not reach it.
        getBinding().enabledSwitch.setChecked(getStroke().getEnabled());
        getBinding().enabledSwitch.setOnCheckedChangeListener(new SwitchChangeListener(5, this));
        getBinding().colorButton.setOnClickListener(new ActionClickListener(18, this));
        final MultiRoleHandler seekBarListener = new MultiRoleHandler(15, this);
        // Width is scaled by 100, so 0.05 becomes progress 5 and 0.257 truncates to 25. Fill
        // opacity goes in unscaled.
        getBinding().widthSlider.getBinding().seekBar.setProgress((int) (getStroke().getWidth() * 100));
        getBinding().fillSlider.getBinding().seekBar.setProgress((int) getStroke().getFill().getOpacity());
        // The same MultiRoleHandler instance is registered on both sliders, after their starting
        // progress is set.
        getBinding().widthSlider.setOnSeekbarChangeListener(seekBarListener);
        getBinding().fillSlider.setOnSeekbarChangeListener(seekBarListener);
        return getBinding().getRoot();
    }
}
