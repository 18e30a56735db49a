/*
 * Per-frame listener whose mode picks which views follow the animated value. Mode 0 scales and
 * fades the folder itself. Any other mode grows and fades both side preview backgrounds together.
 * Either way it reads the value as a float from 0 to 1.
 */
package launcher.pie.launcher.folder;

import android.animation.ValueAnimator;

import launcher.pie.launcher.interpolator.BezierInterpolator;

final class Folder$10 implements ValueAnimator.AnimatorUpdateListener {
    public Folder$10(Folder folder, int mode) {
        this.folder = folder;
        this.mode = mode;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.mode) {
            case 0:
                float f = (float) animator.getAnimatedValue();
                float scale = ((BezierInterpolator) Folder.getCloseInterpolator(this.folder)).getInterpolation(f);
                // Maps the interpolated value from 0..1 onto 0.9..1; e.g. scale 0.5 gives 0.5 +
                // 0.5 * 0.9 = 0.95, so the folder never shrinks below 90%.
                float scale1 = scale + (1 - scale) * 0.9f;
                this.folder.setScaleX(scale1);
                this.folder.setScaleY(scale1);
                // Alpha uses the raw value, not the interpolated one, so fading and scaling follow
                // different curves.
                this.folder.setAlpha(f);
                break;
            default:
                // Alpha and both scales get the same raw value, so each side background grows from
                // a point while it fades in.
                float f1 = (float) animator.getAnimatedValue();
                Folder.getLeftPreviewBackground(this.folder).setAlpha(f1);
                Folder.getLeftPreviewBackground(this.folder).setScaleX(f1);
                Folder.getLeftPreviewBackground(this.folder).setScaleY(f1);
                Folder.getRightPreviewBackground(this.folder).setAlpha(f1);
                Folder.getRightPreviewBackground(this.folder).setScaleX(f1);
                Folder.getRightPreviewBackground(this.folder).setScaleY(f1);
        }
    }
    final Folder folder;
    public final int mode;
}
