package launcher.pie.launcher.folder;

import android.animation.ValueAnimator;

import launcher.pie.launcher.interpolator.BezierInterpolator;

/**
 * Per-frame update for close (mode 0) and open (any other mode); moves the folder between its
 * start transform and identity while the drag view fades out.
 */
final class Folder$27 implements ValueAnimator.AnimatorUpdateListener {
    public Folder$27(Folder folder, int mode) {
        super();
        this.mode = mode;
        this.folder = folder;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.mode) {
            case 0:
                float f = (Float) animator.getAnimatedValue();
                // On close, the folder reaches full alpha at a fifth of the raw progress; e.g. f =
                // 0.1 gives 0.5.
                float f2 = Math.min(5 * f, 1.0f);
                float f3 = ((BezierInterpolator) Folder.getCloseInterpolator(folder)).getInterpolation(f);
                // Scale goes from the start value at f3 = 0 to 1 at f3 = 1; e.g. a start of 0.5 at
                // f3 = 0.5 gives 0.75.
                float f4 = Folder.getStartScaleX(folder) * (1 - f3) + f3;
                float f5 = Folder.getStartScaleY(folder) * (1 - f3) + f3;
                // The start offset shrinks to 0 as f3 reaches 1.
                float f6 = Folder.getStartTranslationX(folder) * (1 - f3);
                float f7 = Folder.getStartTranslationY(folder) * (1 - f3);
                folder.setScaleX(f4);
                folder.setScaleY(f5);
                folder.setTranslationX(f6);
                folder.setTranslationY(f7);
                folder.setAlpha(f2);
                
                float endScaleX  = 1.0f - f3 + (f3 * Folder.getEndScaleX(folder));
                float endScaleY = 1.0f - f3 + (f3 * Folder.getEndScaleY(folder));
                float endTranslationX = f3 * Folder.getEndTranslationX(folder);
                float endTranslationY = f3 * Folder.getEndTranslationY(folder);
                
                Folder.getDragView(folder).setScaleX(endScaleX);
                Folder.getDragView(folder).setScaleY(endScaleY);
                Folder.getDragView(folder).setTranslationX(endTranslationX);
                Folder.getDragView(folder).setTranslationY(endTranslationY);
                // The drag view is fully transparent once interpolated progress reaches one third;
                // e.g. f3 = 0.2 gives 0.4.
                float f16 = 1 - Math.min(f3 * 3, 1.0f);
                Folder.getDragView(folder).setAlpha(f16);
                break;
            default:
                float floatValue = (float) animator.getAnimatedValue();
                // On open, the drag view alpha is 1 minus twice the raw progress, so it vanishes
                // by the halfway point; e.g. 0.25 gives 0.5.
                float fixedAlphaValue = Math.min(2.0f * floatValue, 1.0f);
                float fInterpolation = Folder.getOpenInterpolator(folder).getInterpolation(floatValue);
                float scaleX = Folder.getStartScaleX(folder) * (1.0f - fInterpolation) + fInterpolation;
                float scaleY = Folder.getStartScaleY(folder) * (1.0f - fInterpolation) + fInterpolation;
                float translationX = (1.0f - fInterpolation) * Folder.getStartTranslationX(folder);
                float translationY = (1.0f - fInterpolation) * Folder.getStartTranslationY(folder);
                folder.setScaleX(scaleX);
                folder.setScaleY(scaleY);
                folder.setTranslationX(translationX);
                folder.setTranslationY(translationY);
                // Folder alpha follows the raw progress, while scale and translation use the open
                // interpolator.
                folder.setAlpha(floatValue);
                
                float f9 = 1.0f - fInterpolation + (Folder.getEndScaleX(folder) * fInterpolation);
                float f10 = 1.0f - fInterpolation + (Folder.getEndScaleY(folder) * fInterpolation);
                float dragViewTranslationX = Folder.getEndTranslationX(folder) * fInterpolation;
                float dragViewTranslationY = Folder.getEndTranslationY(folder) * fInterpolation;
                Folder.getDragView(folder).setScaleX(f9);
                Folder.getDragView(folder).setScaleY(f10);
                Folder.getDragView(folder).setTranslationX(dragViewTranslationX);
                Folder.getDragView(folder).setTranslationY(dragViewTranslationY);
                float f14 = 1.0f - fixedAlphaValue;
                Folder.getDragView(folder).setAlpha(f14);
        }
    }
    
    public final int mode;
    final Folder folder;
}
