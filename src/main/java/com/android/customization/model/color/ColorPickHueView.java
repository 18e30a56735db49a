package com.android.customization.model.color;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The colour picker's hue strip, drawn at the picked saturation. */
public class ColorPickHueView extends View {
    public float sat = 1f;

    public ColorPickHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSat(float sat) {
        this.sat = sat;
    }
}
