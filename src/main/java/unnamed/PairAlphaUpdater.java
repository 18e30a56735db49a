/*
 * Animator listener that turns each animated float into two alpha values with computeAlphas, then
 * gives the first value to one view and the second to the other, skipping any view that is null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

/*
  Sets the alpha of two views from the animated value.
 */
public final class PairAlphaUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final View first;
    public final View second;
    public final float[] alphas;

    public PairAlphaUpdater(ActionMenuView searchView, ActionMenuView logoActionMenuView) {
        first = searchView;
        second = logoActionMenuView;
        // One two-slot buffer is reused on every frame instead of allocating a new array per
        // update.
        alphas = new float[2];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast fails.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float[] alphas = this.alphas;
        AnimationMath.computeAlphas(floatValue, alphas);
        View view = this.first;
        if (view != null) {
            view.setAlpha(alphas[0]);
        }
        View view2 = this.second;
        if (view2 != null) {
            view2.setAlpha(alphas[1]);
        }
    }
}
