package launcher.pie.launcher.anim;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.ArrayList;

import unnamed.FlingSpring;

/**
 * The drawer list's spring (over-scroll bounce) of its icons; the list and its adapter share one.
 * It moves no icon; the springs added to it (the search box's) bounce when it is
 * told to.
 */
public class SpringAnimationHandler {
    private final ArrayList<FlingSpring> mSprings = new ArrayList<>();
    private VelocityTracker mVelocityTracker;

    public void add(FlingSpring spring, boolean setDefaultValues) {
        if (spring != null && !mSprings.contains(spring)) {
            mSprings.add(spring);
        }
    }

    public void remove(FlingSpring spring) {
        mSprings.remove(spring);
    }

    public void animateToFinalPosition(int position) {
        for (FlingSpring spring : mSprings) {
            spring.animateToFinalPosition(position);
        }
    }

    public void skipToEnd() {
        for (FlingSpring spring : mSprings) {
            spring.skipToEnd();
        }
    }

    /** Forgets the touches tracked so far. */
    public void reset() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public void addMovement(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }
}
