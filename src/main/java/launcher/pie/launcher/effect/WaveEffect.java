/*
 * Applies four scroll transitions chosen by waveMode. Modes 0 and 2 scale nearby pages down by
 * their distance from the scroll position, and mode 0 keeps the current page at full size. Mode 1
 * squeezes each page horizontally toward its edge on the scroll side. Any other mode turns pages
 * by 12.5 degrees per unit of progress and shifts them by EffectManager.getOffsetXForRotation.
 */
package launcher.pie.launcher.effect;

import android.view.View;

import launcher.pie.launcher.PagedView;

public final class WaveEffect
        implements IEffect {
    /**
     * EffectManager maps ids 2, 14, 15 and 16 to modes 3, 1, 0 and 2.
     */
    public final int waveMode;

    public WaveEffect(int waveMode) {
        this.waveMode = waveMode;
    }

    @Override
    public final void screenScrolled(PagedView pagedView, int screenScroll) {
        switch (this.waveMode) {
            case 0: {
                int width = pagedView.getViewportWidth();
                int scrollX = pagedView.getScrollX();
                int currentPage = pagedView.getCurrentPage();
                for (int l = 0; l < pagedView.getChildCount(); l++) {
                    int pageLeft = l * width;
                    // A page is taken if it overlaps [scrollX, scrollX + width]. The last page is
                    // also taken when scrollX is negative, and the first page when scrollX is past
                    // the last page's left edge.
                    if (((pageLeft <= width + scrollX) && (pageLeft + width >= scrollX)) || ((scrollX < 0) && (l == -1 + pagedView.getChildCount())) || ((scrollX > width * (-1 + pagedView.getChildCount())) && (l == 0))) {
                        View page = pagedView.getPageAt(l);
                        float scale;
                        if (l != currentPage) {
                            // Progress 0.5 gives scale 0.5. The abs calls below turn a negative
                            // scale positive, so progress 1.5 gives -0.5 and then 0.5.
                            scale = 1.0F - Math.abs(pagedView.getScrollProgress(screenScroll, l, page));
                        } else {
                            scale = 1.0F;
                        }
                        page.setScaleX(Math.abs(scale));
                        page.setScaleY(Math.abs(scale));
                    }
                }
                return;
            }
            case 1:
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View page = pagedView.getPageAt(i);
                    if (page != null) {
                        float scrollProgress = pagedView.getScrollProgress(screenScroll, i, page);
                        // Progress -0.5 gives scaleX 0.5 with the pivot on the left edge. Zero or
                        // positive progress puts the pivot on the right edge.
                        page.setScaleX(1.0F - Math.abs(scrollProgress));
                        float pivotX = 0.0F;
                        if (!(scrollProgress < 0.0F))
                            pivotX = page.getMeasuredWidth();
                        page.setPivotX(pivotX);
                        page.setPivotY(page.getMeasuredHeight() / 2.0F);
                    }
                }
                return;
            case 2: {
                int width = pagedView.getViewportWidth();
                int scrollX = pagedView.getScrollX();
                for (int i2 = 0; i2 < pagedView.getChildCount(); i2++) {
                    int pageLeft = i2 * width;
                    if (((pageLeft <= width + scrollX) && (pageLeft + width >= scrollX)) || ((scrollX < 0) && (i2 == -1 + pagedView.getChildCount())) || ((scrollX > width * (-1 + pagedView.getChildCount())) && (i2 == 0))) {
                        View page = pagedView.getPageAt(i2);
                        // Same as mode 0, except the current page is scaled too.
                        float scale = 1.0F - Math.abs(pagedView.getScrollProgress(screenScroll, i2, page));
                        page.setScaleX(Math.abs(scale));
                        page.setScaleY(Math.abs(scale));
                    }
                }
                return;
            }
            default: {
                EffectManager effectManager = EffectManager.getInstance();
                for (int i9 = 0; i9 < pagedView.getChildCount(); i9++) {
                    View page = pagedView.getPageAt(i9);
                    if (page != null) {
                        // Progress 0.4 gives 5 degrees.
                        float rotation = pagedView.getScrollProgress(screenScroll, i9, page) * 12.5F;
                        // Uses the laid-out width and height, while the other modes use measured
                        // sizes.
                        float offset = effectManager.getOffsetXForRotation(rotation, page.getWidth(), page.getHeight());
                        if (!pagedView.getVertical()) {
                            page.setTranslationX(offset);
                            page.setRotationY(rotation);
                        } else {
                            page.setTranslationY(offset);
                            // In a vertical pager the page turns about X with the sign flipped,
                            // and the offset is applied on Y.
                            page.setRotationX(-rotation);
                        }
                    }
                }
                return;
            }
        }
    }
}
