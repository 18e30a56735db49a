/*
 * Tilts the pages near the scroll position about Y, or about X in a vertical pager, in proportion
 * to their distance from scrollX. It also sets each CellLayout's background alpha from that tilt.
 * Work only happens when the viewport has a width and the scroll value differs from the last one
 * handled. When scrollX lands exactly on a page boundary, every rotation is cleared and
 * backgrounds are hidden. The exception is the current page and its neighbours, which animate
 * theirs in, but only when not at either end.
 */
package launcher.pie.launcher.effect;

import android.view.View;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.PagedView;

public final class TouchWizEffect
        implements IEffect {
    /**
     * Static, so it is shared by all instances, and recomputed on each call as 8/9 of the viewport
     * width. The int product is divided as a double.
     */
    private static float allDegree = 480.0F;
    /**
     * The last scroll value handled. It starts at 0, so a first call with scroll 0 does nothing.
     */
    private int mScreenScoll;

    @Override
    public final void screenScrolled(PagedView pagedView, int screenScroll) {
        int viewportWidth = pagedView.getViewportWidth();
        if (viewportWidth != 0 && this.mScreenScoll != screenScroll) {
            this.mScreenScoll = screenScroll;
            allDegree = (float) (viewportWidth * 8 / 9.0);
            int scrollX = pagedView.getScrollX();
            for (int m = 0; m < pagedView.getChildCount(); m++) {
                int pageLeft = m * viewportWidth;
                // Only pages that are at least partly visible
                if (pageLeft <= scrollX + viewportWidth && pageLeft + viewportWidth >= scrollX) {
                    View child = pagedView.getChildAt(m);
                    // Example: a 1080 px viewport gives 960. Page 1 (left 1080) at scrollX 540
                    // gives -((540 - 1080) / 960) × 10 = 5.625 degrees.
                    float degree = -((scrollX - pageLeft) / allDegree) * 10.0F;
                    if (!(degree > 90.0F) && !(degree < -90.0F)) {
                        if (!pagedView.getVertical()) {
                            child.setRotationY(-degree);
                        } else {
                            child.setRotationX(-degree);
                        }
                        // Children that are not CellLayouts throw on the cast. The exception is
                        // swallowed, so their rotation still applies.
                        try {
                            // Example: 5.625 degrees gives 0.5625, then sqrt 0.75. 11.25 degrees
                            // is cut to 0.125, then sqrt ≈ 0.354. Results below 0.3 are raised to
                            // 0.3.
                            float alpha = Math.abs(degree) / 10.0F;
                            if (alpha > 1.0F) {
                                alpha = (float) (alpha - 1.0);
                            }
                            ((CellLayout) child).setBackgroundAlpha(Math.max((float) Math.sqrt(alpha), 0.3F));
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Scrolling settled on a page: reset rotations and backgrounds
            if (scrollX % viewportWidth == 0) {
                double scroll = screenScroll;
                double halfWidth = viewportWidth / 2.0;
                // At an edge when the scroll is within half a viewport of the start with the
                // current page 0 or 1. It is also at an edge when the scroll is at least count ×
                // width minus half a width with the current page one of the last two.
                boolean atEdge = scroll - halfWidth <= 0.0
                        && (pagedView.getCurrentPage() == 0 || pagedView.getCurrentPage() == 1)
                        || scroll - (pagedView.getChildCount() * viewportWidth - halfWidth) >= 0.0
                        && (pagedView.getCurrentPage() == pagedView.getChildCount() - 1
                        || pagedView.getCurrentPage() == pagedView.getChildCount() - 2);
                for (int k = 0; k < pagedView.getChildCount(); k++) {
                    View child = pagedView.getChildAt(k);
                    if (!pagedView.getVertical()) {
                        child.setRotationY(0.0F);
                    } else {
                        child.setRotationX(0.0F);
                    }
                    try {
                        // Away from the edges, only the current page and its two neighbours
                        // animate their backgrounds in.
                        if (!atEdge) {
                            if ((k != pagedView.getCurrentPage()) && (k != pagedView.getCurrentPage() - 1) && (k != pagedView.getCurrentPage() + 1)) {
                                ((CellLayout) child).setBackgroundAlpha(0.0F);
                            } else {
                                ((CellLayout) child).setBackgroundAlphaWithAnim();
                            }
                        } else {
                            ((CellLayout) child).setBackgroundAlpha(0.0F);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
