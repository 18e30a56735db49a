// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX, not served as a jar): a FrameLayout whose
// children with a LEFT/RIGHT (or START/END) layout gravity are drawers that slide in over the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    /** A child's layout: gravity, and `c` = the drawer is peeking out of its edge. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean c;
        public float onScreen;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final Paint scrimPaint = new Paint();
    private int lockModeLeft;
    private int lockModeRight;
    /** The children were already sent one ACTION_CANCEL for the current peek. */
    public boolean q;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrimPaint.setColor(0x99000000);
        setWillNotDraw(false);
    }

    private static int absoluteGravity(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int gravity = lp instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) lp).gravity : 0;
        return Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** True when the view is laid out as a drawer (a left or right gravity). */
    public static boolean i(View child) {
        int g = absoluteGravity(child);
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    /** The drawer on the given edge (Gravity.LEFT = 3 or RIGHT = 5), or null. */
    public View d(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (absoluteGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** The lock mode of the drawer's edge. */
    public int f(View drawer) {
        return absoluteGravity(drawer) == Gravity.LEFT ? lockModeLeft : lockModeRight;
    }

    /** Closes the drawer: moves it fully off its edge, animated or at once. */
    public void b(View drawer, boolean animate) {
        float target = absoluteGravity(drawer) == Gravity.LEFT ? -drawer.getWidth() - drawer.getLeft()
                : getWidth() - drawer.getLeft();
        LayoutParams lp = drawer.getLayoutParams() instanceof LayoutParams ? (LayoutParams) drawer.getLayoutParams() : null;
        if (lp != null) {
            lp.c = false;
            lp.onScreen = 0f;
        }
        if (animate) {
            drawer.animate().translationX(target).setDuration(250).start();
        } else {
            drawer.setTranslationX(target);
        }
        invalidate();
    }

    public void openDrawer(View drawer) {
        LayoutParams lp = drawer.getLayoutParams() instanceof LayoutParams ? (LayoutParams) drawer.getLayoutParams() : null;
        if (lp != null) {
            lp.onScreen = 1f;
        }
        drawer.animate().translationX(0).setDuration(250).start();
        invalidate();
    }

    public void setScrimColor(int color) {
        scrimPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
