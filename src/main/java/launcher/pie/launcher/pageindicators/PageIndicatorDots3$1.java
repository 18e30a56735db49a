/*
 * Updates the indicator on every animation frame. Type 0 copies the animated Integer into the
 * indicator's alpha. Any other type moves each dot's x linearly from oldX to newX by the animated
 * Float. Either branch then invalidates the indicator so it repaints.
 */
package launcher.pie.launcher.pageindicators;

import android.animation.ValueAnimator;

final class PageIndicatorDots3$1 implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    final PageIndicatorDots3 indicator;

    public PageIndicatorDots3$1(PageIndicatorDots3 dots, int i) {
        type = i;
        indicator = dots;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int type = this.type;
        PageIndicatorDots3 indicator = this.indicator;
        switch (type) {
            default:
                float v = (Float) animation.getAnimatedValue();
                for (PageIndicatorDots3$Dot dot : PageIndicatorDots3.getDots(indicator)) {
                    // For example, v 0.25 with oldX 10 and newX 30 gives x 15.
                    dot.x = dot.oldX * (1 - v) + dot.newX * v;
                }
                indicator.invalidate();
                break;
            case 0:
                PageIndicatorDots3.setAlphaValue(indicator, (Integer) animation.getAnimatedValue());
                indicator.invalidate();
                break;
        }
    }
}
