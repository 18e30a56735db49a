/*
 * The sheet copies the blur's current values into one switch and four sliders, then attaches
 * listeners. The setChecked and setProgress calls come first, so setting these starting values
 * does not run the handlers and write back. The four sliders share a single listener object, which
 * must tell them apart itself.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Blur;

import launcher.pie.launcher.R;

import unnamed.DataBindingUtil;
import unnamed.Intrinsics;
import unnamed.LibLogoBlurBottomContainerBinding;
import unnamed.MultiRoleHost;
import unnamed.SwitchChangeListener;

/**
 * Bottom sheet for the logo's blur copy: on/off, size, angle and offset. blur must be set before
 * it is shown.
 */
public final class LogoBlurBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public Blur blur;
    public LibLogoBlurBottomContainerBinding binding;

    /**
     * Fails when blur was never assigned, so each read in onCreateView can rely on a non-null
     * value.
     */
    public final Blur getBlur() {
        final Blur blur = this.blur;
        if (blur == null) {
            Intrinsics.throwUninitialized("blur");
            throw null;
        }
        return blur;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LibLogoBlurBottomContainerBinding) DataBindingUtil.inflate(inflater, R.layout.lib_logo_blur_bottom_container, container, false);
        // Set before the listener is attached, so the starting value fires no change.
        binding.enabledSwitch.setChecked(getBlur().getEnabled());
        binding.enabledSwitch.setOnCheckedChangeListener(new SwitchChangeListener(6, this));
        // The sliders show size * 100, angle + 180 and offsets + 50.
        binding.sizeSlider.getBinding().seekBar.setProgress((int) (getBlur().getSize() * 100.0f));
        // Casts truncate toward zero: an angle of -45 shows 135, and 12.7 shows 192.
        binding.angleSlider.getBinding().seekBar.setProgress((int) getBlur().getAngle() + 180);
        // Offsets are added to 50 without scaling: an offsetX of -10 shows 40.
        binding.offsetXSlider.getBinding().seekBar.setProgress((int) getBlur().getOffsetX() + 50);
        binding.offsetYSlider.getBinding().seekBar.setProgress((int) getBlur().getOffsetY() + 50);
        // One instance serves all four sliders.
        final MultiRoleHost seekbarListener = new MultiRoleHost(8, this);
        binding.sizeSlider.setOnSeekbarChangeListener(seekbarListener);
        binding.angleSlider.setOnSeekbarChangeListener(seekbarListener);
        binding.offsetXSlider.setOnSeekbarChangeListener(seekbarListener);
        binding.offsetYSlider.setOnSeekbarChangeListener(seekbarListener);
        return binding.getRoot();
    }
}
