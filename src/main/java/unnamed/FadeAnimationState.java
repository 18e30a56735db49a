package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable being faded: the drawable and how far the fade has gone (0 to 1). */
public final class FadeAnimationState {
    public final Drawable fadeTarget;
    public float fadeFraction;

    public FadeAnimationState(Drawable fadeTarget) {
        this.fadeTarget = fadeTarget;
    }
}
