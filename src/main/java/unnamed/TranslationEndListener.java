/*
 * When the animation ends, puts the owner's view back at zero horizontal translation, then calls
 * animateTo with 0, the stored offset and the hide flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationEndListener extends AnimatorListenerAdapter {
    public final SwipeController owner;
    public final boolean hideOnEnd;
    public final int offset;

    public TranslationEndListener(SwipeController owner, boolean hideOnEnd, int offset) {
        this.owner = owner;
        this.hideOnEnd = hideOnEnd;
        this.offset = offset;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SwipeController v = this.owner;
        // The view is reset before animateTo runs. The framework also calls onAnimationEnd after a
        // cancel, so this runs in that case too.
        v.view.setTranslationX(0f);
        v.animateTo(0f, this.offset, this.hideOnEnd);
    }
}
