package com.charging.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of a native ad layout (title, body, labels, call to action).
 */
public class FBTextView extends TextView {
    public FBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
