package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.edit.studio.bean.Glossy;

import launcher.pie.launcher.R;

import unnamed.DataBindingUtil;
import unnamed.Intrinsics;
import unnamed.LibGlossyConfigBottomContainerBinding;
import unnamed.SliderListener;

/**
 * Bottom sheet for the gloss over the whole icon: opacity, radius and angle. glossyView must be set
 * before it is shown. The sheet is its sliders' listener.
 */
public final class GlossyBottomSheetFragment extends BaseBottomSheetDialogFragment implements SliderListener {
    public Glossy glossyView;
    public LibGlossyConfigBottomContainerBinding binding;

    public final Glossy getGlossyView() {
        final Glossy glossy = this.glossyView;
        if (glossy == null) {
            Intrinsics.throwUninitialized("glossyView");
            throw null;
        }
        return glossy;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LibGlossyConfigBottomContainerBinding) DataBindingUtil.inflate(inflater, R.layout.lib_glossy_config_bottom_container, container, false);
        // The sliders show opacity, radius * 100 + 100 and angle + 180.
        binding.opacitySlider.getBinding().seekBar.setProgress((int) getGlossyView().getOpacity());
        binding.radiusSlider.getBinding().seekBar.setProgress((int) (getGlossyView().getRadius() * 100 + 100));
        binding.angleSlider.getBinding().seekBar.setProgress((int) getGlossyView().getAngle() + 180);
        binding.opacitySlider.setOnSeekbarChangeListener(this);
        binding.radiusSlider.setOnSeekbarChangeListener(this);
        binding.angleSlider.setOnSeekbarChangeListener(this);
        return binding.getRoot();
    }

    @Override
    public void onValueChanged(String sliderId, float sliderValue) {
        switch (sliderId) {
            case "opacity":
                getGlossyView().setOpacity(sliderValue);
                break;
            case "radius":
                // A radius of 150 gives 0.5 and 0 gives -1; an angle of 180 gives 0 and 0 gives -180.
                getGlossyView().setRadius((sliderValue - 100) / 100);
                break;
            case "angle":
                getGlossyView().setAngle(sliderValue - 180);
                break;
        }
    }
}
