package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher;
import unnamed.ColorPickerFragment;

/** The colour picker fragment's palette; a tap opens the advanced picker for the fragment's colour (ClickDispatcher 8). */
public class ColorPickerPalette extends LinearLayout {
    public ColorPickerFragment pickerFragment;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(8, this));
    }
}
