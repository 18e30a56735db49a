/*
 * Bottom sheet for editing an icon shadow. It inflates its layout through data binding and gives
 * each of the five seek bars its own change listener. Four of those listeners are built with this
 * fragment, which keeps the binding in a public field. The dialog behind the sheet is dimmed only
 * lightly.
 */
package com.android.customization.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import launcher.pie.launcher.R;

import unnamed.BlurSeekBarListener;
import unnamed.DataBindingUtil;
import unnamed.IconShadowEditBottomLayoutBinding;
import unnamed.NoopSeekBarListener;
import unnamed.OffsetSeekBarListener;
import unnamed.SeekBarChangeListener;

public class IconShadowBottomSheetFragment extends BottomSheetDialogFragment {
    public IconShadowEditBottomLayoutBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Dim amount runs from 0 to 1, so 0.1 leaves the content behind the sheet almost fully
        // visible.
        window.setDimAmount(0.1f);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the returned root is attached by the fragment machinery,
        // not here.
        binding = (IconShadowEditBottomLayoutBinding) DataBindingUtil.inflate(inflater,
                R.layout.icon_shadow_edit_bottom_layout, container, false);
        // Opacity and spread share this listener type and are told apart by the second argument: 0
        // for opacity, 1 for spread.
        SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this, 0);
        binding.shadowBlurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(2, this));
        binding.shadowOpacitySeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        binding.shadowOffsetXSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener(1, this));
        binding.shadowOffsetYSeekBar.setOnSeekBarChangeListener(new NoopSeekBarListener());
        binding.shadowSpreadSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
        return binding.getRoot();
    }
}
