// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components, an AAR here): a vertical
// bar at the top of a scrolling screen that tells its listeners how far it is scrolled out (0 when fully
// shown, down to minus its scroll range); its CoordinatorLayout parent scrolls it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class AppBarLayout extends LinearLayout {
    /** Told each time the bar's vertical offset changes. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final ArrayList<OnOffsetChangedListener> mListeners = new ArrayList<>();
    /** The last window insets applied (when the bar fits system windows), and the status-bar foreground. */
    public unnamed.WindowInsetsBox g;
    public android.graphics.drawable.Drawable v;
    private int mOffset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    /** Shows the bar fully (offset 0) or scrolls it out (offset minus its height). */
    public void setExpanded(boolean expanded, boolean animate) {
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    /** The height of the children that scroll, from the top down to the first that doesn't. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).mScrollFlags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            range += child.getMeasuredHeight();
        }
        return range;
    }

    /** Moves the bar to a vertical offset between minus its scroll range and 0, telling the listeners. */
    public void setOffset(int offset) {
        int clamped = Math.max(-getTotalScrollRange(), Math.min(0, offset));
        if (clamped == mOffset) {
            return;
        }
        mOffset = clamped;
        setTranslationY(clamped);
        for (OnOffsetChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onOffsetChanged(this, clamped);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** A child's layout params with the flags saying how it scrolls with the content. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_SCROLL = 1;
        private int mScrollFlags = SCROLL_FLAG_SCROLL;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setScrollFlags(int flags) {
            mScrollFlags = flags;
        }
    }

    /** The top system inset the bar draws under, 0 without insets. */
    public int getTopInset() {
        return g != null ? g.getTop() : 0;
    }
}
