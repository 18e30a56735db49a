// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX CoordinatorLayout, not served as a
// jar here): without behaviors, a FrameLayout; with an AppBarLayout child, its other children sit below the bar,
// and a vertical scroll (nested from the content, or a drag on the bar) scrolls the bar away before the content
// and brings it back once the content is at its top.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.WindowInsetsBox;

public class CoordinatorLayout extends FrameLayout {
    /** The last window insets applied, and whether they have a top inset to draw behind. */
    public WindowInsetsBox n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected c generateDefaultLayoutParams() {
        return new c(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public c generateLayoutParams(AttributeSet attrs) {
        return new c(getContext(), attrs);
    }

    @Override
    protected c generateLayoutParams(ViewGroup.LayoutParams params) {
        return new c(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof c;
    }

    /** Where a drag that went down on the app bar was last, and whether it has moved past the touch slop. */
    private float mBarDragY = Float.NaN;
    private boolean mBarDragging;

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    /** The content below the bar is as tall as the screen less the part of the bar that stays. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppBarLayout bar = appBar();
        if (bar == null) {
            return;
        }
        int height = getMeasuredHeight() - bar.getMeasuredHeight() + bar.getTotalScrollRange();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppBarLayout bar = appBar();
        for (int i = 0; bar != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar) {
                child.offsetTopAndBottom(bar.getBottom() - child.getTop());
                child.setTranslationY(bar.getTranslationY());
            }
        }
    }

    /** Scrolls the bar up by dy (down for dy < 0) within its range, the content with it; returns the part taken. */
    private int scrollBar(int dy) {
        AppBarLayout bar = appBar();
        int before = (int) bar.getTranslationY();
        bar.setOffset(before - dy);
        int after = (int) bar.getTranslationY();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != bar) {
                getChildAt(i).setTranslationY(after);
            }
        }
        return before - after;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0 && appBar() != null;
    }

    /** Up, the bar goes before the content scrolls. */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0) {
            consumed[1] = scrollBar(dy);
        }
    }

    /** Down, what the content at its top leaves brings the bar back. */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) {
            scrollBar(dyUnconsumed);
        }
    }

    /** A vertical drag that went down on the bar is the bar's own scroll, once past the touch slop. */
    private boolean trackBarDrag(MotionEvent ev) {
        AppBarLayout bar = appBar();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mBarDragging = false;
            mBarDragY = bar != null && ev.getY() < bar.getBottom() + bar.getTranslationY() ? ev.getY() : Float.NaN;
        } else if (Float.isNaN(mBarDragY)) {
            return false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (mBarDragging) {
                scrollBar((int) (mBarDragY - ev.getY()));
                mBarDragY = ev.getY();
            } else if (Math.abs(ev.getY() - mBarDragY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                mBarDragging = true;
                mBarDragY = ev.getY();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mBarDragY = Float.NaN;
            mBarDragging = false;
        }
        return mBarDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackBarDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean onBar = !Float.isNaN(mBarDragY);
        trackBarDrag(ev);
        return onBar || super.onTouchEvent(ev);
    }
}
