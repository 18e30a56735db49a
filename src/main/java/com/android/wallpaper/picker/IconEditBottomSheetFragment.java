/*
 * Shows a bottom sheet of seek bars for editing an icon's position, offset and size, built from a
 * data-binding layout. The mode field is read once while the view is created, and mode 3 hides the
 * position and offset rows so only the size row remains. Each seek bar gets its own listener that
 * receives this fragment. The position and size bars share one listener class, told apart by 0 and
 * 1.
 */
package com.android.wallpaper.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import launcher.pie.launcher.R;

import unnamed.DataBindingUtil;
import unnamed.IconEditSeekBarListener;
import unnamed.OptionsCallback;
import unnamed.SeekBarChangeHandler;
import unnamed.IconDecLocationBottomLayoutBinding;

public class IconEditBottomSheetFragment extends BottomSheetDialogFragment {

    public IconDecLocationBottomLayoutBinding binding;
    /**
     * Read only in onCreateView, so it must be set before the view is created; changing it later
     * neither hides nor restores rows.
     */
    public int mode;
    public OptionsCallback stateModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A dim of 0.1 keeps the screen behind the sheet mostly visible.
        dialog.getWindow().setDimAmount(0.1f);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        int classInit = IconDecLocationBottomLayoutBinding.classInit;
        IconDecLocationBottomLayoutBinding binding = (IconDecLocationBottomLayoutBinding) DataBindingUtil.inflate(
                layoutInflater, R.layout.icon_dec_location_bottom_layout, container, false);
        this.binding = binding;
        // Mode 3 only keeps the size control
        if (mode == 3) {
            binding.positionLabel.setVisibility(View.GONE);
            this.binding.positionValue.setVisibility(View.GONE);
            this.binding.positionSeekBar.setVisibility(View.GONE);
            this.binding.offsetValue.setVisibility(View.GONE);
            this.binding.offsetLabel.setVisibility(View.GONE);
            this.binding.offsetSeekBar.setVisibility(View.GONE);
        }
        this.binding.positionSeekBar.setOnSeekBarChangeListener(new IconEditSeekBarListener(this, 0));
        this.binding.offsetSeekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(1,this));
        this.binding.sizeSeekBar.setOnSeekBarChangeListener(new IconEditSeekBarListener(this, 1));
        return this.binding.getRoot();
    }
}
