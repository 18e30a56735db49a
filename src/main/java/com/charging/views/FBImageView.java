package com.charging.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a native ad layout (cover, icon).
 */
public class FBImageView extends ImageView {
    public FBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
