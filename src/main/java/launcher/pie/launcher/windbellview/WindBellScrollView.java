/*
 * Slides a drop-down panel (child 1) in from above and moves the bell view (child 0) down with it,
 * driven by vertical drags that start on the bell. onInterceptTouchEvent claims mostly-vertical
 * moves, and onTouchEvent tracks the drag by animating both children by the same clamped step,
 * then snaps fully open or closed on release through scrollKnow. currY holds the panel's offset,
 * from -mDropHeight (hidden) to 0 (shown), and the bell's translation is always currY +
 * mDropHeight so it rides the panel's bottom edge. A release close to the press point instead
 * starts the bell's swing animation.
 */
package launcher.pie.launcher.windbellview;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class WindBellScrollView extends RelativeLayout {
    /**
     * Y of the last ACTION_DOWN; on release it is compared with the release Y to measure the
     * swipe.
     */
    public float y;
    private FrameLayout mWindBellImageViewLayout;
    private WindBellView mWindBellView;
    /**
     * Panel offset kept in step with the animators; it stays within -mDropHeight..0.
     */
    private float currY;
    private Integer mDropSpeed;
    private int mDropHeight;
    private View mDropView;
    /**
     * Whether a downward (ableDown) or upward (ableUp) step may move the panel; a blocked
     * direction turns the step into 0.
     */
    private boolean ableDown = true;
    private boolean ableUp = false;
    private boolean mScrolling;
    /**
     * Set on release; while true, moves are neither intercepted nor tracked, so the open panel
     * stays put.
     */
    private boolean isOpen = false;
    public float mLastKnowScrollY = 0;// 当前鼠标指针的纵向坐标
    /**
     * Press point recorded in onInterceptTouchEvent, used to judge whether a move is vertical.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * True only while scrollKnow runs inside ACTION_UP.
     */
    private boolean isScroll;

    public WindBellScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isScroll = false;
    }

    public WindBellScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns mScrolling and then clears it, so only a move whose vertical distance from the press
     * exceeds its horizontal one is taken from the children; for example press (100,100), move
     * (110,140) gives dy 40 > dx 10 and is intercepted, while a press is never intercepted.
     */
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                if(isOpen){
                    return false;
                }
                float dy = Math.abs(touchDownY - ev.getY());
                float dx = Math.abs(touchDownX - ev.getX());
                mScrolling = dy > dx;
                break;
                
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;
        }
        boolean output = mScrolling;
        mScrolling = false;
        return output;
    }



    /**
     * Expects child 0 to be a WindBellView whose child 1 is a FrameLayout, and child 1 to be the
     * panel; every measure pass resets the view to the hidden, closed state.
     */
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            mDropView = getChildAt(1);
            mDropHeight = mDropView.getMeasuredHeight();
            // Placing the panel's top one panel height above this view hides it completely.
            currY = -mDropHeight;
            isOpen = false;
            mDropView.setY(currY);
            mWindBellView = (WindBellView) getChildAt(0);
            mWindBellImageViewLayout = (FrameLayout) mWindBellView.getChildAt(1);
            mWindBellView.setY(0);
        }
    }

    @SuppressLint({"MissingSuperCall", "ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent ev) {
        switch(ev.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                ev.getX();
                ev.getY();
                mLastKnowScrollY = ev.getY();
                ev.getX();
                ev.getY();
                y = ev.getY();
                ev.getX();
                ev.getY();
                // The bell frame's screen position is compared with raw event coordinates so both
                // are in screen space; a press outside the frame returns false, so this view gets
                // none of the rest of that gesture.
                int[] location = new int[2];
                mWindBellImageViewLayout.getLocationOnScreen(location);
                int bellX = location[0];
                int bellY = location[1];
                float x = ev.getRawX();
                if (x >= bellX) {
                    float x1 = ev.getRawX();
                    if (x1 <= bellX + mWindBellImageViewLayout.getWidth()) {
                        float y = ev.getRawY();
                        if (y >= bellY) {
                            if (ev.getRawY() <= bellY + mWindBellImageViewLayout.getHeight()) {
                                return true;
                            }
                        }
                    }
                }
                return false;
                
            case MotionEvent.ACTION_MOVE:
                if (isOpen) {
                    return false;
                }
                if (mLastKnowScrollY != ev.getY()) {
                    float delta = ev.getY() - mLastKnowScrollY;
                    mDropSpeed = 300;
                    // Inside the valid range both directions are unlocked again.
                    if (currY <= 0 && currY >= -mDropHeight) {
                        ableUp = true;
                        ableDown = true;
                    }

                    float currentDrop = currY;//当前的位置
                    if (delta > 0) {
                        if (!ableDown) {
                            delta = 0;
                        }
                    } else {
                        if (!ableUp) {
                            delta = 0;
                        }
                    }
                    // Clamps the step so currY + delta stays in -mDropHeight..0; with mDropHeight
                    // 500, currY -100 and delta 300, min(100, 300) gives 100 and the panel ends
                    // fully shown at 0.
                    delta = Math.max(-mDropHeight - currentDrop, Math.min(-currentDrop, delta));
                    // Both animators start from the current positions and run for 300 ms; the
                    // bell's start and end are the panel's plus mDropHeight.
                    ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(mDropView, "translationY", currentDrop, delta + currentDrop);
                    dropAnimator.setDuration(mDropSpeed);
                    dropAnimator.start();
                    ObjectAnimator bellAnimator = ObjectAnimator.ofFloat(mWindBellView, "translationY", currY + mDropHeight, currY + mDropHeight + delta);
                    bellAnimator.setDuration(mDropSpeed);
                    bellAnimator.start();
                    currY += delta;
                    if (currY > 0) {
                        ableDown = false;
                        ableUp = true;
                        mDropView.setY(0);
                        mWindBellView.setY(mDropHeight);
                    } else if (currY < -mDropHeight) {
                        mDropView.setY(-mDropHeight);
                        ableUp = false;
                        ableDown = true;
                        mWindBellView.setY(0);
                    }
                }
                // Stored so the next move's step is measured from this event.
                mLastKnowScrollY = ev.getY();
                return true;

            // The snap depends on the total displacement since the press: up more than 200 px
            // closes, up by less opens, down more than 200 px opens, down by less closes; press at
            // 400 and release at 300 (up 100) opens. Equal Y does neither.
            case MotionEvent.ACTION_UP:
                ev.getX();
                ev.getY();
                if(!isScroll){
                    if(y>ev.getY()){
                        if(y-ev.getY()>200){
                            ev.getX();
                            ev.getY();
                            isScroll = true;
                            scrollKnow(1);
                            isScroll = false;
                            isOpen = false;
                        }else{
                            ev.getX();
                            ev.getY();
                            isScroll = true;
                            scrollKnow(2);
                            isScroll = false;
                            isOpen = true;
                        }
                    }else if(ev.getY()>y){
                        if(ev.getY()-y>200){
                            ev.getX();
                            ev.getY();
                            isScroll = true;
                            scrollKnow(2);
                            isScroll = false;
                            isOpen = true;
                        }else{
                            ev.getX();
                            ev.getY();
                            isScroll = true;
                            scrollKnow(1);
                            isScroll = false;
                            isOpen = false;
                        }
                    }
                }
                ev.getX();
                ev.getY();
                // After any snap, a release within 30 px of the press also counts as a tap and
                // starts the swing.
                if (Math.abs(ev.getY() - y) < 30) {
                    mWindBellView.startAnim();
                    mLastKnowScrollY = 0;
                    y = 0;
                    return true;
                }
                break;

            // Other actions, such as a second pointer, are not handled.
            default:
                return false;
        }
        return true;
    }

    // check == 1 collapses the drop view, check == 2 expands it
    public final void scrollKnow(int check) {
        // Animations start from wherever the drag left things and run 300 ms, while currY jumps to
        // the end value at once; any check other than 1 or 2 changes nothing.
        mDropSpeed = 300;
        if (check == 1) {
            ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(mDropView, "translationY", currY, -mDropHeight);
            dropAnimator.setDuration(mDropSpeed);
            dropAnimator.start();
            // The bell goes back to 0, under the hidden panel.
            ObjectAnimator bellAnimator = ObjectAnimator.ofFloat(mWindBellView, "translationY", currY + mDropHeight, 0);
            bellAnimator.setDuration(mDropSpeed);
            bellAnimator.start();
            currY = -mDropHeight;
        }
        if (check == 2) {
            ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(mDropView, "translationY", currY, 0);
            dropAnimator.setDuration(mDropSpeed);
            dropAnimator.start();
            // The bell ends at mDropHeight, just below the fully shown panel.
            ObjectAnimator bellAnimator = ObjectAnimator.ofFloat(mWindBellView, "translationY", currY + mDropHeight, mDropHeight);
            bellAnimator.setDuration(mDropSpeed);
            bellAnimator.start();
            currY = 0;
        }
    }
}
