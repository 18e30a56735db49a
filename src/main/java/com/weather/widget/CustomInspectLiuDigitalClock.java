package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clock with weather that the 3D weather widget's layout places; it follows the wallpaper's
 * text colour.
 */
public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isSupportChangeTextColor() {
        return true;
    }
}
