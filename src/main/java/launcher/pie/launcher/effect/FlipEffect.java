/*
 * Applies page-flip transitions chosen by flipMode. Mode 0 turns each page about its vertical
 * centre line by up to 180 degrees and hides pages turned past 90. Mode 2 spins pages in the
 * screen plane. Mode 1 does nothing, and any other mode only calls getScrollProgress for each page
 * without changing it.
 */
package launcher.pie.launcher.effect;

import android.view.View;

import launcher.pie.launcher.PagedView;

public final class FlipEffect
        implements IEffect {
    /**
     * EffectManager maps ids 0, 1, 11 and 12 to modes 1, 3, 2 and 0.
     */
    public final int flipMode;

    public FlipEffect(int flipMode) {
        this.flipMode = flipMode;
    }

    private final void screenScrolledNone(PagedView pagedView, int screenScroll) {
    }

    @Override
    public final void screenScrolled(PagedView pagedView, int screenScroll) {
        switch (this.flipMode) {
            case 0:
                for (int j = 0; j < pagedView.getChildCount(); j++) {
                    View view = pagedView.getPageAt(j);
                    if (view != null) {
                        float scrollProgress = pagedView.getScrollProgress(screenScroll, j, view);
                        view.setCameraDistance(pagedView.getDensity() * EffectManager.getInstance().getCameraDistance());
                        view.setPivotX(0.5f * view.getMeasuredWidth());
                        view.setPivotY(0.5f * view.getMeasuredHeight());
                        // Progress 0.25 gives -45 degrees, and ±1 gives a full 180-degree turn.
                        view.setRotationY(-180.0f * scrollProgress);
                        // Past half a page of progress the rotation exceeds 90 degrees, so the
                        // page is made transparent and its translation reset.
                        if ((scrollProgress < -0.5f) || (scrollProgress > 0.5f)) {
                            view.setAlpha(0.0f);
                            view.setTranslationX(0.0f);
                        } else {
                            // The shift is progress times page width. For example, 0.25 on a 1080
                            // px page gives 270 px.
                            view.setTranslationX(scrollProgress * view.getMeasuredWidth());
                            view.setAlpha(1.0f);
                            if (view.getVisibility() != View.VISIBLE)
                                view.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            case 1:
                break;
            case 2:
                for (int k = 0; k < pagedView.getChildCount(); k++) {
                    View page = pagedView.getPageAt(k);
                    if (page != null) {
                        float scrollProgress = pagedView.getScrollProgress(screenScroll, k, page);
                        // Progress 0.5 spins the page 90 degrees in the screen plane about its
                        // pivot.
                        page.setRotation(scrollProgress * 180);
                        // Only applies when the pager is taller than it is wide. Example: 1920
                        // high, 1080 wide and progress 0.5 gives -(0.5 × 420) = -210 px.
                        if (pagedView.getMeasuredHeight() > pagedView.getMeasuredWidth())
                            page.setTranslationX(-scrollProgress * ((pagedView.getMeasuredHeight() - pagedView.getMeasuredWidth()) / 2.0F));
                    }
                }
                break;
            default:
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View page = pagedView.getPageAt(i);
                    if (page != null)
                        pagedView.getScrollProgress(screenScroll, i, page);
                }
                return;
        }
    }
}
