package launcher.pie.launcher.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Follows a vertical swipe: idle until the finger moves past the touch slop in a direction it is
 * told to detect (1: up, 2: down, 3: both), dragging while it moves, settling after release until
 * finishedScrolling. Up is a negative displacement.
 */
public class SwipeDetector {
    public static final int VERTICAL = 0;
    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int SETTLING = 2;
    /** Release speed (pixels per ms) above which a release is a fling. */
    private static final float RELEASE_VELOCITY_PX_MS = 1.0f;
    private static final long ANIMATION_DURATION = 1200;

    private final SwipeDetector$Listener mListener;
    private final float mTouchSlop;
    private int mState = IDLE;
    private int mScrollConditions;
    private boolean mIgnoreSlopWhenSettling;
    private float mDownY;
    private float mLastY;
    private long mLastEventTime;
    private float mVelocity;
    private float mDisplacement;

    public SwipeDetector(Context context, SwipeDetector$Listener listener, int direction) {
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDetectableScrollConditions(int scrollDirectionFlags, boolean ignoreSlop) {
        mScrollConditions = scrollDirectionFlags;
        mIgnoreSlopWhenSettling = ignoreSlop;
    }

    public boolean isIdleState() {
        return mState == IDLE;
    }

    public boolean isSettlingState() {
        return mState == SETTLING;
    }

    public boolean isDraggingState() {
        return mState == DRAGGING;
    }

    public boolean isDraggingOrSettling() {
        return mState == DRAGGING || mState == SETTLING;
    }

    public void finishedScrolling() {
        mState = IDLE;
    }

    private boolean shouldScrollStart(float displacement) {
        if (Math.abs(displacement) < mTouchSlop) {
            return false;
        }
        return displacement < 0 ? (mScrollConditions & 1) != 0 : (mScrollConditions & 2) != 0;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mLastEventTime = ev.getEventTime();
                mVelocity = 0;
                mDisplacement = 0;
                if (mState == SETTLING && mIgnoreSlopWhenSettling) {
                    mState = DRAGGING;
                    mListener.onDragStart(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mDisplacement = ev.getY() - mDownY;
                computeVelocity(ev.getEventTime(), ev.getY() - mLastY);
                mLastY = ev.getY();
                if (mState != DRAGGING && shouldScrollStart(mDisplacement)) {
                    boolean start = mState == IDLE;
                    mState = DRAGGING;
                    mListener.onDragStart(start);
                }
                if (mState == DRAGGING) {
                    mListener.onDrag(mDisplacement, mVelocity);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == DRAGGING) {
                    mState = SETTLING;
                    mListener.onDragEnd(mVelocity, Math.abs(mVelocity) > RELEASE_VELOCITY_PX_MS);
                }
                break;
        }
        return true;
    }

    /** The speed (pixels per ms) of a move of delta since the last event, smoothed with the one before. */
    public float computeVelocity(long time, float delta) {
        long elapsed = Math.max(1, time - mLastEventTime);
        mLastEventTime = time;
        float velocity = delta / elapsed;
        mVelocity = mVelocity == 0 ? velocity : (mVelocity + velocity) / 2f;
        return mVelocity;
    }

    /** How long the rest of a transition takes: shorter for a faster release, and for less left to go. */
    public static long calculateDuration(float velocity, float progressNeeded) {
        float divisor = Math.max(2f, Math.abs(0.5f * velocity));
        float travel = Math.max(0.2f, progressNeeded);
        return (long) Math.max(100, ANIMATION_DURATION / divisor * travel);
    }
}
