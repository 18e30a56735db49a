package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fades its view: each fade (a click, ActionClickListener 8) animates the view's alpha to the
 * other end, out when it shows more than half, else in.
 */
public final class AlphaAnimatedView extends AlphaAnimatedBase {
    public AlphaAnimatedView(View component) {
        super(component);
    }

    public void fade() {
        float from = component.getAlpha();
        ValueAnimator animator = ValueAnimator.ofFloat(from, from > 0.5f ? 0f : 1f);
        animator.setDuration(150L);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(2, this));
        animator.start();
    }
}
