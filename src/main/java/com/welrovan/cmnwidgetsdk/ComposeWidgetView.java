package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The free-style (compose) widget's view, whose style list the bottom sheet shows.
 */
public class ComposeWidgetView extends FrameLayout {
    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
