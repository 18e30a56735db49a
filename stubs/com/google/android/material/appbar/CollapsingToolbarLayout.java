// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (Material Components): a frame in an
// AppBarLayout whose scrim shows once less of it than a trigger height is still visible.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import unnamed.WindowInsetsBox;

public class CollapsingToolbarLayout extends FrameLayout implements AppBarLayout.OnOffsetChangedListener {
    /** The window insets last applied while it fits system windows, else null. */
    public WindowInsetsBox A;
    private int mScrimVisibleHeightTrigger = -1;
    private boolean mScrimShown;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrimVisibleHeightTrigger(int height) {
        mScrimVisibleHeightTrigger = height;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int trigger = mScrimVisibleHeightTrigger >= 0 ? mScrimVisibleHeightTrigger : getHeight() / 2;
        mScrimShown = getHeight() + verticalOffset < trigger;
    }
}
