package launcher.pie.launcher.pageindicators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The selected dot's fade: type 1 forgets the fade once it ends; type 2 shows the dot fully when
 * the fade is cancelled.
 */
final class PageIndicatorDots$3 extends AnimatorListenerAdapter {
    private final int type;
    private final PageIndicatorDots3 indicator;

    PageIndicatorDots$3(PageIndicatorDots3 indicator, int type) {
        this.indicator = indicator;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (type == 1 && PageIndicatorDots3.getCurrentAnimator(indicator) == animation) {
            PageIndicatorDots3.clearCurrentAnimator(indicator);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (type == 2) {
            PageIndicatorDots3.setAlphaValue(indicator, 255);
            indicator.invalidate();
        }
    }
}
