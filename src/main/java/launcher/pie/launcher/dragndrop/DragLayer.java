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
import launcher.pie.launcher.gesture.GestureActionUtil;
import launcher.pie.launcher.setting.SettingsProvider;

/**
 * The root of the home screen. It hands the system bar insets to the views inside and tells
 * which view a touch falls on. It takes the touches that a drag, the drawer's transition or a
 * two-finger gesture (pinch, turn, swipe) needs before the views inside see them.
 */
public class DragLayer extends InsettableFrameLayout {
    /** A pinch changes the fingers' distance by this factor; a turn goes this many degrees. */
    private static final float PINCH_RATIO = 0.7f;
    private static final float TURN_DEGREES = 45f;
    private Launcher mLauncher;
    /** What took the rest of this touch: the drawer's transition, or a two-finger gesture that ran. */
    private boolean mAllAppsTouch;
    private boolean mTwoFingerGestureRan;
    /** Where the second finger went down: the fingers' distance, the angle between them, their mid height. */
    private float mTwoFingerSpan, mTwoFingerAngle, mTwoFingerY;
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
        r.set(0, 0, descendant.getWidth(), descendant.getHeight());
        offsetDescendantRectToMyCoords(descendant, r);
        return descendant.getScaleX();
    }

    public void setTouchCompleteListener(TouchCompleteListener listener) {
        mTouchCompleteListener = listener;
    }

    /**
     * While an item is dragged, the touches go to the drag controller. The event that takes them
     * over reaches no onTouchEvent, so the controller gets it here: a lift with no move drops the item.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLauncher.getDragController().onInterceptTouchEvent(ev)) {
            mLauncher.getDragController().onTouchEvent(ev);
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mAllAppsTouch = mTwoFingerGestureRan = false;
            mTwoFingerSpan = 0;
            // Swipe up set to open the drawer (the default): the drawer follows a swipe up anywhere.
            mLauncher.mSwipeUpToAllApp = SettingsProvider.getGestureSwipeUp(mLauncher) == 5;
        }
        // The open sidebar keeps its touches.
        if (mLauncher.getSlidingMenu().isMenuShowing()) {
            return super.onInterceptTouchEvent(ev);
        }
        int gesture = twoFingerGesture(ev);
        if (gesture != 0) {
            mTwoFingerGestureRan = true;
            GestureActionUtil.startGestureAction(gesture, mLauncher);
            return true;
        }
        if (mLauncher.getAllAppsController().onControllerInterceptTouchEvent(ev)) {
            mAllAppsTouch = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTwoFingerGestureRan) {
            return true;
        }
        if (mAllAppsTouch) {
            return mLauncher.getAllAppsController().onControllerTouchEvent(ev);
        }
        return mLauncher.getDragController().onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /**
     * The gesture (GestureActionUtil's code) that two fingers on the home screen made once they went
     * far enough: pinch in 5, out 6, turn counter-clockwise 12, clockwise 13, swipe up 10, down 11; else 0.
     */
    private int twoFingerGesture(MotionEvent ev) {
        if (ev.getPointerCount() != 2 || !mLauncher.workspaceInNormalState() || mLauncher.isAppsViewVisible()
                || mLauncher.getFolderVisibility()) {
            return 0;
        }
        float dx = ev.getX(1) - ev.getX(0);
        float dy = ev.getY(1) - ev.getY(0);
        float span = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float y = (ev.getY(0) + ev.getY(1)) / 2;
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            mTwoFingerSpan = span;
            mTwoFingerAngle = angle;
            mTwoFingerY = y;
            return 0;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || mTwoFingerSpan == 0) {
            return 0;
        }
        float turn = (angle - mTwoFingerAngle + 540) % 360 - 180;
        float swipe = y - mTwoFingerY;
        if (span < mTwoFingerSpan * PINCH_RATIO) {
            return 5;
        } else if (span * PINCH_RATIO > mTwoFingerSpan) {
            return 6;
        } else if (Math.abs(turn) > TURN_DEGREES) {
            return turn < 0 ? 12 : 13;
        } else if (Math.abs(swipe) > GestureActionUtil.MIN_SWIPE_DP * getResources().getDisplayMetrics().density) {
            return swipe < 0 ? 10 : 11;
        }
        return 0;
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
