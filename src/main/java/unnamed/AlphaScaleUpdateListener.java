/*
 * Drives one property of a ResizeViewAnimation's view from the animator's Float value on each
 * frame. Type 0 writes the value as alpha. Any other type writes it to both X and Y scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final ResizeViewAnimation target;

    public AlphaScaleUpdateListener(ResizeViewAnimation animation, int t) {
        this.type = t;
        this.target = animation;
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewAnimationBase animation = this.target;
        switch(this.type) {
            case 0: {
                animation.view.setAlpha(((float)(((Float)valueAnimator.getAnimatedValue()))));
                return;
            }
            // Any non-zero type lands here, so scale X and Y always get the same factor and the
            // view resizes uniformly.
            default: {
                float f = (float)(((Float)valueAnimator.getAnimatedValue()));
                View view = animation.view;
                view.setScaleX(f);
                view.setScaleY(f);
            }
        }
    }
}
