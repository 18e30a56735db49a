/*
 * Applies three zoom and rotate transitions chosen by zoomMode, with the direction set by mZoomIn.
 * Mode 0 scales pages by their distance from the scroll position: smaller for zoom-in, larger and
 * pulled back for zoom-out. Mode 1 turns pages about Y by 12.5 degrees per unit of progress, with
 * a pivot that slides across the page. Any other mode swings pages in the screen plane about a
 * pivot far above or below the page, or beside it in a vertical pager, while sliding them a full
 * page per unit.
 */
package launcher.pie.launcher.effect;

import android.view.View;

import launcher.pie.launcher.PagedView;

public final class ZoomEffect
        implements IEffect {
    private final boolean mZoomIn;
    /**
     * EffectManager maps ids 3/4 to mode 0, 7/8 to mode 1 and 5/6 to mode 2. The lower id of each
     * pair zooms in.
     */
    public final int zoomMode;

    public ZoomEffect(boolean zoomIn, int zoomMode) {
        this.zoomMode = zoomMode;
        this.mZoomIn = zoomIn;
    }

    @Override
    public final void screenScrolled(PagedView pagedView, int screenScroll) {
        switch (this.zoomMode) {
            case 0:
                for (int j = 0; j < pagedView.getChildCount(); j++) {
                    View page = pagedView.getPageAt(j);
                    if (page != null) {
                        float scrollProgress = pagedView.getScrollProgress(screenScroll, j, page);
                        float factor = this.mZoomIn ? -0.2F : 0.1F;
                        // Zoom-in: progress 1 gives scale 0.8. Zoom-out: progress 1 gives 1.1.
                        float scale = Math.abs(scrollProgress) * factor + 1.0F;
                        if (!this.mZoomIn) {
                            if (!pagedView.getVertical()) {
                                // Zoom-out pulls the page back by 10% of its size per unit of
                                // progress. For example, width 1000 and progress 0.5 gives -50 px.
                                page.setTranslationX(page.getMeasuredWidth() * 0.1F * -scrollProgress);
                            } else {
                                page.setTranslationY(page.getMeasuredHeight() * 0.1F * -scrollProgress);
                            }
                        }
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                    }
                }
                return;
            case 1:
                for (int k = 0; k < pagedView.getChildCount(); k++) {
                    View page = pagedView.getPageAt(k);
                    if (page != null) {
                        float scrollProgress = pagedView.getScrollProgress(screenScroll, k, page);
                        float rotation = 12.5F * scrollProgress;
                        if (!this.mZoomIn)
                            rotation = -rotation;
                        // Progress -1 puts the pivot at the left edge, 0 at the centre and 1 at
                        // the right edge.
                        float pivotX = (scrollProgress + 1.0F) * page.getMeasuredWidth() * 0.5F;
                        float pivotY = page.getMeasuredHeight() * 0.5F;
                        page.setPivotX(pivotX);
                        page.setPivotY(pivotY);
                        page.setRotationY(rotation);
                    }
                }
                return;
            default: {
                EffectManager.getInstance();
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View page = pagedView.getPageAt(i);
                    if (page != null) {
                        float scrollProgress = pagedView.getScrollProgress(screenScroll, i, page);
                        float rotation = 12.5F * scrollProgress;
                        if (!this.mZoomIn)
                            rotation = -rotation;
                        if (!pagedView.getVertical()) {
                            float translationX = page.getMeasuredWidth() * scrollProgress;
                            // The radius makes half the page span 6.25 degrees seen from the
                            // pivot, which is half the 12.5-degree turn at one unit of progress.
                            // Width 1080 gives about 540 / 0.1095 ≈ 4931 px.
                            float radius = page.getMeasuredWidth() * 0.5F / ((float) Math.tan(Math.toRadians(6.25D)));
                            float pivotX = page.getMeasuredWidth() * 0.5F;
                            // Zoom-in puts the pivot above the page top, and zoom-out puts it
                            // below the bottom, so pages swing along an arc bending one way or the
                            // other.
                            float pivotY = -radius;
                            if (!this.mZoomIn)
                                pivotY = page.getMeasuredHeight() + radius;
                            page.setPivotX(pivotX);
                            page.setPivotY(pivotY);
                            page.setRotation(rotation);
                            page.setTranslationX(translationX);
                        } else {
                            float translationY = page.getMeasuredHeight() * scrollProgress;
                            float radius = page.getMeasuredHeight() * 0.5F / ((float) Math.tan(Math.toRadians(6.25D)));
                            float pivotY = page.getMeasuredHeight() * 0.5F;
                            // In a vertical pager the pivot sits left of the page for zoom-in and
                            // right of it for zoom-out, and the rotation sign is flipped.
                            float pivotX = -radius;
                            if (!this.mZoomIn)
                                pivotX = page.getMeasuredWidth() + radius;
                            page.setPivotY(pivotY);
                            page.setPivotX(pivotX);
                            page.setRotation(-rotation);
                            page.setTranslationY(translationY);
                        }
                    }
                }
                return;
            }
        }
    }
}
