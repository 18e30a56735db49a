/*
 * Copies the logo's size, rotation and offset onto four sliders, then attaches one shared
 * listener. The progress values are set before the listener is attached, so the starting values do
 * not trigger edits. The icon pack button gets its own click handler.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Logo;

import launcher.pie.launcher.R;

import unnamed.ClickHandler;
import unnamed.DataBindingUtil;
import unnamed.Intrinsics;
import unnamed.LibLogoEditBottomContainerBinding;
import unnamed.MultiRoleHandler;

/**
 * Bottom sheet for the logo: its icon pack, size, rotation and offset. logo must be set before it
 * is shown.
 */
public final class LogoDisplayBottomSheetFragment extends BaseBottomSheetDialogFragment {
    /**
     * Read through getLogo, which fails while this is unset.
     */
    public Logo logo;
    public LibLogoEditBottomContainerBinding binding;

    public final Logo getLogo() {
        final Logo logo = this.logo;
        if (logo == null) {
            Intrinsics.throwUninitialized("logo");
            throw null;
        }
        return logo;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LibLogoEditBottomContainerBinding) DataBindingUtil.inflate(inflater, R.layout.lib_logo_edit_bottom_container, container, false);
        binding.iconPackButton.setOnClickListener(new ClickHandler(12, this));
        // The sliders show size * 100, rotation + 180 and offsets * 100 + 50.
        binding.sizeSlider.getBinding().seekBar.setProgress((int) (getLogo().getSize() * 100.0f));
        // A rotation of -90 shows 90; the int cast truncates toward zero.
        binding.rotationSlider.getBinding().seekBar.setProgress((int) getLogo().getRotation() + 180);
        // Offsets are scaled by 100, unlike the blur sheet's: a dx of -0.1 shows 40, and 0.123
        // gives 62.3, which shows 62.
        binding.offsetXSlider.getBinding().seekBar.setProgress((int) (getLogo().getOffset().getDx() * 100.0f + 50.0f));
        binding.offsetYSlider.getBinding().seekBar.setProgress((int) (getLogo().getOffset().getDy() * 100.0f + 50.0f));
        // Shared by the four sliders below, so it must tell them apart itself.
        final MultiRoleHandler seekbarListener = new MultiRoleHandler(4, this);
        binding.sizeSlider.setOnSeekbarChangeListener(seekbarListener);
        binding.rotationSlider.setOnSeekbarChangeListener(seekbarListener);
        binding.offsetXSlider.setOnSeekbarChangeListener(seekbarListener);
        binding.offsetYSlider.setOnSeekbarChangeListener(seekbarListener);
        return binding.getRoot();
    }
}
