/*
 * Drives a two-view transition from a ValueAnimator: on every animation frame it passes the
 * current animated fraction, with the same fromView and toView, to the host's applyFraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TransitionController host;
    public final View fromView;
    public final View toView;

    public FractionUpdateListener(TransitionController transitionController, View fromView, View toView) {
        this.host = transitionController;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.host.applyFraction(this.fromView, this.toView, valueAnimator.getAnimatedFraction());
    }
}
