/*
 * Turns each page of a PagedView about a vertical axis just outside its outer edge as the pager
 * scrolls, so the pages look like the faces of a cube. Each page's scroll progress is squared with
 * its sign kept, scaled by 1.1 and clamped to [-1, 1], then turned into a Y rotation of up to
 * maxRotation. Any page that reaches the full rotation is hidden.
 */
package launcher.pie.launcher.effect;

import android.os.Build;
import android.view.View;

import launcher.pie.launcher.PagedView;

public final class CubeEffect implements IEffect {
    private final boolean mCubeIn;
    private float maxRotation = 90f;

    public CubeEffect(boolean cubeIn) {
        this.mCubeIn = cubeIn;
        // Above API 28 the limit drops to 89 degrees, and the alpha check below compares against
        // this same limit.
        if (Build.VERSION.SDK_INT > 28) {
            maxRotation = 89.0f;
        }
    }

    @Override
    public void screenScrolled(PagedView pagedView, int screenScroll) {
        for (int i = 0; i < pagedView.getChildCount(); i++) {
            View page = pagedView.getPageAt(i);
            if (page != null) {
                float scrollProgress = pagedView.getScrollProgress(screenScroll, i, page);
                // Example: progress 0.5 gives 1.1 × 0.5 × 0.5 = 0.275, and progress -1 gives -1.1,
                // which the clamp below turns into -1.
                float interpolatedProgress = Math.abs(1.1f * scrollProgress) * scrollProgress;

                // Clamp interpolatedProgress between -1.0 and 1.0
                if (interpolatedProgress < -1.0f) {
                    interpolatedProgress = -1.0f;
                }
                if (interpolatedProgress > 1.0f) {
                    interpolatedProgress = 1.0f;
                }

                // Cube-in turns the same way as the progress and cube-out the opposite way. With a
                // 90-degree limit, 0.275 gives 24.75 degrees.
                float rotation = (mCubeIn ? maxRotation : -maxRotation) * interpolatedProgress;

                // Check if mCubeIn is true and set the camera distance
                if (mCubeIn) {
                    // Only cube-in sets the camera distance, to three times the shared distance
                    // scaled by density. Cube-out pages keep their current distance.
                    page.setCameraDistance(pagedView.getDensity() * EffectManager.getInstance().getCameraDistance() * 3.0f);
                }

                // Set pivot X according to scrollProgress
                float pivotX = (scrollProgress < 0.0f) ? -20.0f : (page.getMeasuredWidth() + 20.0f);
                page.setPivotX(pivotX);
                page.setPivotY(page.getMeasuredHeight() * 0.5f);

                // Set alpha based on the rotation value
                if (Math.abs(rotation) >= maxRotation) {
                    page.setAlpha(0.0f);
                } else {
                    page.setAlpha(1.0f);
                }

                // Set rotation Y
                page.setRotationY(rotation);
            }
        }
    }
}
