/*
 * Sets the start and end states of a reveal animation. On start it applies progress 0 when showing
 * or 1 when hiding; on end it applies the opposite, then resets the clip layout's a to null and b
 * to 0 and invalidates it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class RoundedCornerAnimatorListener extends AnimatorListenerAdapter {
    public final RevealAnimationHelper helper;
    public final boolean show;

    public RoundedCornerAnimatorListener(RevealAnimationHelper helper, boolean show) {
        this.helper = helper;
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        RevealAnimationHelper.applyProgress(this.helper, this.show ? 1.0f : 0.0f);
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = this.helper.clipLayout;
        clippableRoundedCornerLayout.a = null;
        clippableRoundedCornerLayout.b = 0.0f;
        clippableRoundedCornerLayout.invalidate();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        RevealAnimationHelper.applyProgress(this.helper, this.show ? 0.0f : 1.0f);
    }
}
