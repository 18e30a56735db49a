/*
 * Per-frame update that brings a folder to full size, in place and opaque as the value runs from 0
 * to 1. Scale grows from 0.9 to 1 and the offset shrinks from the given start to zero, both along
 * the close interpolator. Alpha follows the raw value.
 */
package launcher.pie.launcher.folder;

import android.animation.ValueAnimator;

import launcher.pie.launcher.interpolator.BezierInterpolator;

final class Folder$6 implements ValueAnimator.AnimatorUpdateListener {
    public Folder$6(Folder folder, float transX, float transY) {
        this.folder = folder;
        this.transX = transX;
        this.transY = transY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        float percent = (float) anim.getAnimatedValue();
        // Alpha takes the raw value, so it does not follow the interpolated curve used for scale
        // and offset.
        float finalAlphaValue = percent;
        float interpolatedProgress =
                ((BezierInterpolator) Folder.getCloseInterpolator(folder)).getInterpolation(percent);
        // Blends 0.9 at 0 into 1 at 1; e.g. interpolated 0.5 gives 0.5 + 0.45 = 0.95.
        float scale = (interpolatedProgress * 1) + (1 - interpolatedProgress) * 0.9f;
        // The offset shrinks to 0; e.g. transX 100 at interpolated 0.25 gives 75.
        float translationX = transX * (1 - interpolatedProgress);
        float translationY = (1 - interpolatedProgress) * transY;

        folder.setTranslationX(translationX);
        folder.setTranslationY(translationY);
        folder.setScaleX(scale);
        folder.setScaleY(scale);
        folder.setAlpha(finalAlphaValue);
    }
    
    final Folder folder;
    final float transX;
    final float transY;
}
