package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import launcher.pie.launcher.R;

/** The advanced colour picker's content (lib_advanced_colorpicker_layout): its colour picker view. */
public class ColorPickerLayout extends LinearLayout {
    /** The picker's input mode when it opens: 0, the hue/saturation square. */
    public static int defaultMode = 0;

    private ColorPickerView pickerView;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pickerView = (ColorPickerView) findViewById(R.id.colorpicker_view);
    }

    public void setAlphaSliderVisible(boolean visible) {
        pickerView.setAlphaSliderVisible(visible);
    }

    public void setColor(int color) {
        pickerView.setColor(color, false);
    }

    public int getColor() {
        return pickerView.getColor();
    }
}
