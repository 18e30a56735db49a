package launcher.pie.launcher.dragndrop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import launcher.pie.launcher.InsettableFrameLayout;
import launcher.pie.launcher.Launcher;

/**
 * The root of the home screen. It hands the system bar insets to the views inside and tells
 * which view a touch falls on.
 */
public class DragLayer extends InsettableFrameLayout {
    private Launcher mLauncher;
    private TouchCompleteListener mTouchCompleteListener;
    private final Rect mHitRect = new Rect();

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Launcher launcher) {
        mLauncher = launcher;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        return insets;
    }

    public boolean isEventOverView(View view, MotionEvent ev) {
        getDescendantRectRelativeToSelf(view, mHitRect);
        return mHitRect.contains((int) ev.getX(), (int) ev.getY());
    }

    public boolean isEventOverHotseat(MotionEvent ev) {
        return isEventOverView(mLauncher.getHotseat(), ev);
    }

    public boolean isEventOverPageIndicator(MotionEvent ev) {
        View indicator = mLauncher.getWorkspace().getPageIndicator();
        return indicator != null && isEventOverView(indicator, ev);
    }

    /** Sets r to the view's bounds in this layer's coordinates and returns the view's scale. */
    public float getDescendantRectRelativeToSelf(View descendant, Rect r) {
        // The view's own scroll (a one-line label's text scroll) doesn't move its bounds.
        r.set(descendant.getScrollX(), descendant.getScrollY(),
                descendant.getScrollX() + descendant.getWidth(), descendant.getScrollY() + descendant.getHeight());
        offsetDescendantRectToMyCoords(descendant, r);
        return descendant.getScaleX();
    }

    public void setTouchCompleteListener(TouchCompleteListener listener) {
        mTouchCompleteListener = listener;
    }

    /** While an item is dragged, the touches go to the drag controller. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mLauncher.getDragController().onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mLauncher.getDragController().onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The live effects over the workspace see every touch on the home screen.
        mLauncher.effectManagerHelper.handleTouchEvent(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mTouchCompleteListener != null) {
            mTouchCompleteListener.onTouchComplete();
            mTouchCompleteListener = null;
        }
        return handled;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.customPosition) {
                    child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
                }
            }
        }
    }

    /** Lets a child be placed at x, y with its own width and height (customPosition). */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int x;
        public int y;
        public boolean customPosition = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public interface TouchCompleteListener {
        void onTouchComplete();
    }
}
