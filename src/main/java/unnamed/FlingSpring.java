package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * The drawer search box's bounce after a fling up: the box is pushed down by the fling and springs
 * back to its place, a little past it and back.
 */
public final class FlingSpring {
    private final View mView;
    private ValueAnimator mAnimator;

    public FlingSpring(View view) {
        mView = view;
    }

    /** Springs the view from an offset of position times its height back to rest. */
    public void animateToFinalPosition(float position) {
        skipToEnd();
        mAnimator = ValueAnimator.ofFloat(position * mView.getHeight(), 0f);
        mAnimator.setInterpolator(new OvershootInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(a -> mView.setTranslationY((Float) a.getAnimatedValue()));
        mAnimator.start();
    }

    public void skipToEnd() {
        if (mAnimator != null) {
            mAnimator.end();
            mAnimator = null;
        }
    }
}
