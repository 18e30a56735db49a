package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.preference.Preference;

import launcher.pie.launcher.R;
import launcher.pie.launcher.util.OsUtil;

import unnamed.MaterialAlertDialogBuilder;

/**
 * A colour setting: its dialog shows the colour picker (lib_advanced_colorpicker_layout) at the current
 * colour; OK hands the picked colour to onColorChanged.
 */
public class ColorPickerPreference extends Preference {
    public boolean alphaSliderEnabled = false;
    public boolean hexValueEnabled = false;
    private int mValue = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    /** Takes a colour: the change listener may refuse it, else it becomes the value and is stored under the key. */
    public void onColorChanged(int color) {
        if (callChangeListener(color)) {
            mValue = color;
            persistInt(color);
        }
    }

    public void showDialog() {
        ColorPickerLayout layout = (ColorPickerLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.lib_advanced_colorpicker_layout, null);
        layout.setAlphaSliderVisible(alphaSliderEnabled);
        layout.setColor(mValue);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), OsUtil.getMaterialDialogTheme(getContext()));
        builder.setCustomView(layout);
        builder.setButton(getContext().getString(android.R.string.ok), (dialog, which) -> onColorChanged(layout.getColor()));
        builder.show();
    }
}
