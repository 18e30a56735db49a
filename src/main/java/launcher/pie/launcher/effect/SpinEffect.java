/*
 * Scroll effect that spins each page by 180 degrees times its scroll progress.
 */
package launcher.pie.launcher.effect;

import android.view.View;

import launcher.pie.launcher.PagedView;

public final class SpinEffect implements IEffect {
    @Override
    public final void screenScrolled(PagedView view, int screenCenter) {
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = view.getPageAt(i);
            if (v == null) {
                continue;
            }
            final float scrollProgress = view.getScrollProgress(screenCenter, i, v);
            v.setRotation(180 * scrollProgress);
            // Only when taller than wide: shifts the page by half the height-width excess against
            // progress, so a 1920 by 1080 view at progress 1 moves 420 px left.
            if (view.getMeasuredHeight() > view.getMeasuredWidth()) {
                v.setTranslationX((view.getMeasuredHeight() - view.getMeasuredWidth()) / 2.0f * -scrollProgress);
            }
        }
    }
}
