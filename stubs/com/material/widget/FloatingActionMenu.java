// Stand-in for com.material.widget.FloatingActionMenu (a third-party floating action menu, not served): a
// menu button that opens and closes the action buttons stacked above it.
package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.AnimatorImpl;
import unnamed.ClickDispatcher;
import unnamed.IconAnimation;

public class FloatingActionMenu extends FrameLayout {
    public final FloatingActionButton menuButton;
    public final IconAnimation iconAnimation;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public boolean opened;
    public int animationDelayPerItem = 50;
    public int animationDuration = 300;
    /** The child count, the menu button included. */
    public int buttonCount;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuButton = new FloatingActionButton(context);
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        iconAnimation = new IconAnimation(menuButton);
        menuButton.setOnClickListener(new ClickDispatcher(12, this));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        buttonCount = getChildCount();
    }

    /** Closes the menu: turns the icon back. */
    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        ValueAnimator animator = (ValueAnimator) ((AnimatorImpl) iconAnimation.animatorHolder.impl).animator;
        animator.cancel();
        animator.setFloatValues(iconAnimation.toValue, iconAnimation.fromValue);
        animator.setDuration(animationDuration);
        animator.start();
    }
}
