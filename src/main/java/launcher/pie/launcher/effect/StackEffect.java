/*
 * Stacks pages as the pager scrolls. Pages with negative progress slide by progress times width,
 * shrink toward 0.74 and fade on an accelerating curve. Pages with positive progress stay in place
 * at full size and fade on a decelerating curve. The first page when scrolled left, and the last
 * page when scrolled right, tilt on the Y axis instead and stay opaque.
 */
package launcher.pie.launcher.effect;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import launcher.pie.launcher.PagedView;

public final class StackEffect
        implements IEffect {
    private final AccelerateInterpolator mAlphaInterpolator = new AccelerateInterpolator(0.9F);
    private final DecelerateInterpolator mLeftScreenAlphaInterpolator = new DecelerateInterpolator(4.0F);

    @Override
    public final void screenScrolled(PagedView pagedView, int screenScroll) {
        for (int i = 0; i < pagedView.getChildCount(); i++) {
            View page = pagedView.getPageAt(i);
            if (page != null) {
                float scrollProgress = pagedView.getScrollProgress(screenScroll, i, page);
                Math.max(0.0F, scrollProgress);
                float minProgress = Math.min(0.0F, scrollProgress);
                float translationX = page.getMeasuredWidth() * minProgress;
                // Progress -0.5 gives 0.5, factor 0.75 and stacked scale 0.805. Progress -1 gives
                // about 0.333, factor about 1 and scale 0.74. Positive progress gives a scale of
                // exactly 1.
                float scaleProgress = 0.5F / (Math.abs(minProgress) + 0.5F);
                float scale = 1.0F;
                float scaleFactor = (1.0F - scaleProgress) / 0.6666666F;
                float stackedScale = scaleFactor * 0.74F + (1.0F - scaleFactor);
                float alpha;
                // Both curves reach 0 at |progress| = 1. The accelerating one fades outgoing pages
                // late, and the decelerating one fades incoming pages early.
                if (scrollProgress < 0.0F)
                    alpha = this.mAlphaInterpolator.getInterpolation(1.0F - Math.abs(scrollProgress));
                else
                    alpha = this.mLeftScreenAlphaInterpolator.getInterpolation(1.0F - scrollProgress);
                // Uses a fixed 6500 × density, not EffectManager's distance.
                page.setCameraDistance(pagedView.getDensity() * 6500.0F);
                int width = page.getMeasuredWidth();
                int height = page.getMeasuredHeight();
                boolean scrollingLeft = scrollProgress < 0.0F;
                boolean scrollingRight = scrollProgress > 0.0F;
                // Example: progress -0.5 on the first page gives an 11-degree tilt about 65% of
                // its width. The pivot Y is left as it was.
                if (i == 0 && scrollingLeft) {
                    // First page tilts instead of sliding away
                    page.setPivotX(0.65F * width);
                    page.setRotationY(scrollProgress * -22.0F);
                    translationX = 0.0F;
                    alpha = 1.0F;
                } else if (i != pagedView.getChildCount() - 1 || !scrollingRight) {
                    page.setPivotY(height / 2.0F);
                    page.setPivotX(width / 2.0F);
                    page.setRotationY(0.0F);
                    scale = stackedScale;
                } else {
                    // Last page tilts instead of sliding away
                    page.setPivotX(0.35000002F * width);
                    page.setRotationY(scrollProgress * -22.0F);
                    translationX = 0.0F;
                    alpha = 1.0F;
                }
                page.setTranslationX(translationX);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(alpha);
                // A fully transparent page has its translation reset, and any other page is made
                // visible if it was hidden.
                if (alpha == 0.0F) {
                    page.setTranslationX(0.0F);
                } else if (page.getVisibility() != View.VISIBLE) {
                    page.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
