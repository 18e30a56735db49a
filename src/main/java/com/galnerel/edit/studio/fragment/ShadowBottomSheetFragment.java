/*
 * Bottom sheet that edits one Shadow, used for both inner and outer logo shadows. onCreateView
 * inflates the layout and mirrors the shadow's enabled flag, offsets, opacity and radius into a
 * switch and four sliders. It shows the in-stroke checkbox only when inStroke is true and wires a
 * color button. Both shadow and inStroke must be set before the sheet is shown, since they are
 * read only while the view is built.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Shadow;

import launcher.pie.launcher.R;

import unnamed.DataBindingUtil;
import unnamed.ClassLoaderHolder;
import unnamed.ClickHandler;
import unnamed.InStrokeChangeListener;
import unnamed.Intrinsics;
import unnamed.SwitchChangeListener;
import unnamed.ViewBindingBase;

public final class ShadowBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public Shadow shadow;
    /**
     * Controls whether the in-stroke row is visible. It is read once in onCreateView, and when
     * false the row is GONE and its checkbox gets no listener.
     */
    public boolean inStroke;
    public ViewBindingBase binding;

    public final ViewBindingBase getBinding() {
        final ViewBindingBase binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Throws through Intrinsics while shadow is unassigned, so a caller must set the field before
     * show().
     */
    public final Shadow getShadow() {
        final Shadow shadow = this.shadow;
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
        inflater.getClass();
        final ViewBindingBase binding = (ViewBindingBase) DataBindingUtil.inflate(
            inflater,
            R.layout.lib_shadow_bottom_container,
            container,
            false
        );
        binding.getClass();
        this.binding = binding;
        // The switch and checkbox get their stored state before their listeners are attached, so
        // this setup does not reach those listeners.
        getBinding().enabledSwitch.setChecked(getShadow().getEnabled());
        getBinding().enabledSwitch.setOnCheckedChangeListener(new SwitchChangeListener(4, this));
        if (inStroke) {
            getBinding().inStrokeContainer.setVisibility(View.VISIBLE);
            getBinding().inStrokeCheckBox.setChecked(getShadow().getInStroke());
            getBinding().inStrokeCheckBox.setOnCheckedChangeListener(new InStrokeChangeListener(1, this));
        } else {
            getBinding().inStrokeContainer.setVisibility(View.GONE);
        }
        getBinding().colorButton.setOnClickListener(new ClickHandler(17, this));
        final ClassLoaderHolder seekBarListener = new ClassLoaderHolder(this);
        // Each offset is scaled by 100 and shifted by 16, so an offsetX of 0.1 gives progress 26
        // and 0 gives 16. The cast truncates, so 0.123 gives 28.
        getBinding().offsetXSlider.getBinding().seekBar.setProgress((int) (getShadow().getOffsetX() * 100 + 16));
        getBinding().offsetYSlider.getBinding().seekBar.setProgress((int) (getShadow().getOffsetY() * 100 + 16));
        // Opacity and radius go in unscaled and are truncated to int.
        getBinding().opacitySlider.getBinding().seekBar.setProgress((int) getShadow().getOpacity());
        getBinding().radiusSlider.getBinding().seekBar.setProgress((int) getShadow().getRadius());
        // A single ClassLoaderHolder instance listens to all four sliders. It is attached after
        // the initial progress is set.
        getBinding().radiusSlider.setOnSeekbarChangeListener(seekBarListener);
        getBinding().offsetXSlider.setOnSeekbarChangeListener(seekBarListener);
        getBinding().offsetYSlider.setOnSeekbarChangeListener(seekBarListener);
        getBinding().opacitySlider.setOnSeekbarChangeListener(seekBarListener);
        return getBinding().getRoot();
    }
}
