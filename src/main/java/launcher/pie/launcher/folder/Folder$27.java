/*
 * Per-frame update for a folder animation. On each frame the folder moves from its start scale and
 * offset toward its normal size and place, while the drag view moves from normal toward its end
 * scale and offset. Mode 0 uses the close interpolator. Any other mode uses the open interpolator.
 * All start and end values are read from the folder on every frame, so they must be set before the
 * animation runs.
 */
package launcher.pie.launcher.folder;

import android.animation.ValueAnimator;

final class Folder$27 implements ValueAnimator.AnimatorUpdateListener {
    public Folder$27(Folder folder, int mode) {
        super();
        this.mode = mode;
        this.folder = folder;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.mode) {
            case 0:
                float progress = (Float) animator.getAnimatedValue();
                // On close, the folder reaches full alpha at a fifth of the raw progress; e.g.
                // progress = 0.1 gives 0.5.
                float folderAlpha = Math.min(5 * progress, 1.0f);
                // Scale, offset and drag-view values use this interpolated value. Folder alpha
                // uses the raw progress.
                float interpolated = Folder.getCloseInterpolator(folder).getInterpolation(progress);
                // Scale goes from the start value at interpolated = 0 to 1 at interpolated = 1;
                // e.g. a start of 0.5 at interpolated = 0.5 gives 0.75.
                float folderScaleX = Folder.getStartScaleX(folder) * (1 - interpolated) + interpolated;
                float folderScaleY = Folder.getStartScaleY(folder) * (1 - interpolated) + interpolated;
                // The start offset shrinks to 0 as interpolated reaches 1.
                float folderTranslationX = Folder.getStartTranslationX(folder) * (1 - interpolated);
                float folderTranslationY = Folder.getStartTranslationY(folder) * (1 - interpolated);
                folder.setScaleX(folderScaleX);
                folder.setScaleY(folderScaleY);
                folder.setTranslationX(folderTranslationX);
                folder.setTranslationY(folderTranslationY);
                folder.setAlpha(folderAlpha);
                
                // The drag view blends the other way, from 1 at interpolated 0 to the end scale at
                // 1; e.g. an end of 2 at interpolated 0.25 gives 0.75 + 0.5 = 1.25.
                float endScaleX  = 1.0f - interpolated + (interpolated * Folder.getEndScaleX(folder));
                float endScaleY = 1.0f - interpolated + (interpolated * Folder.getEndScaleY(folder));
                // Grows from no offset to the full end offset; e.g. an end of 80 at interpolated
                // 0.25 gives 20.
                float endTranslationX = interpolated * Folder.getEndTranslationX(folder);
                float endTranslationY = interpolated * Folder.getEndTranslationY(folder);
                
                Folder.getDragView(folder).setScaleX(endScaleX);
                Folder.getDragView(folder).setScaleY(endScaleY);
                Folder.getDragView(folder).setTranslationX(endTranslationX);
                Folder.getDragView(folder).setTranslationY(endTranslationY);
                // The drag view is fully transparent once interpolated progress reaches one third;
                // e.g. interpolated = 0.2 gives 0.4.
                float dragViewAlpha = 1 - Math.min(interpolated * 3, 1.0f);
                Folder.getDragView(folder).setAlpha(dragViewAlpha);
                break;
            default:
                // The same blends as mode 0, but driven by the open interpolator.
                float floatValue = (float) animator.getAnimatedValue();
                // Reaches 1 at half the raw progress; e.g. 0.3 gives 0.6. It is used only for the
                // drag view's alpha.
                float fixedAlphaValue = Math.min(2.0f * floatValue, 1.0f);
                float fInterpolation = Folder.getOpenInterpolator(folder).getInterpolation(floatValue);
                // Start scale at 0 to full size at 1; e.g. a start of 0.4 at interpolated 0.5
                // gives 0.2 + 0.5 = 0.7.
                float scaleX = Folder.getStartScaleX(folder) * (1.0f - fInterpolation) + fInterpolation;
                float scaleY = Folder.getStartScaleY(folder) * (1.0f - fInterpolation) + fInterpolation;
                float translationX = (1.0f - fInterpolation) * Folder.getStartTranslationX(folder);
                float translationY = (1.0f - fInterpolation) * Folder.getStartTranslationY(folder);
                folder.setScaleX(scaleX);
                folder.setScaleY(scaleY);
                folder.setTranslationX(translationX);
                folder.setTranslationY(translationY);
                // Folder alpha follows the raw value directly here, unlike mode 0 where it
                // saturates at progress 0.2.
                folder.setAlpha(floatValue);
                
                // The drag view goes from its normal scale at 0 to the end scale at 1, as in mode
                // 0.
                float dragViewScaleX = 1.0f - fInterpolation + (Folder.getEndScaleX(folder) * fInterpolation);
                float dragViewScaleY = 1.0f - fInterpolation + (Folder.getEndScaleY(folder) * fInterpolation);
                float dragViewTranslationX = Folder.getEndTranslationX(folder) * fInterpolation;
                float dragViewTranslationY = Folder.getEndTranslationY(folder) * fInterpolation;
                Folder.getDragView(folder).setScaleX(dragViewScaleX);
                Folder.getDragView(folder).setScaleY(dragViewScaleY);
                Folder.getDragView(folder).setTranslationX(dragViewTranslationX);
                Folder.getDragView(folder).setTranslationY(dragViewTranslationY);
                // The drag view is fully transparent once raw progress passes 0.5; e.g. 0.3 gives
                // 1 - 0.6 = 0.4.
                float openDragViewAlpha = 1.0f - fixedAlphaValue;
                Folder.getDragView(folder).setAlpha(openDragViewAlpha);
        }
    }
    
    public final int mode;
    final Folder folder;
}
