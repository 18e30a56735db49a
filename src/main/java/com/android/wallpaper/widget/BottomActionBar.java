package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The picker's bar of actions along the bottom of the screen. */
public class BottomActionBar extends FrameLayout {
    /** The height, in pixels, the bar last took on screen. */
    public static int HEIGHT;

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        HEIGHT = bottom - top;
    }
}
