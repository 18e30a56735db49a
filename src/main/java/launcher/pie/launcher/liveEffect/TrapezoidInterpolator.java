package launcher.pie.launcher.liveEffect;

import android.view.animation.Interpolator;

/**
 * A trapezoid over the progress: rises linearly from 0 to 1 until fadeInEnd, holds 1 until
 * fadeOutStart, then falls linearly to 0 at 1. With one value the fall mirrors the rise. Progress
 * outside [0, 1] is clamped.
 */
public final class TrapezoidInterpolator implements Interpolator {
    private final float mFadeInEnd;
    private final float mFadeOutStart;

    public TrapezoidInterpolator(float fadeIn) {
        this(fadeIn, 1.0f - fadeIn);
    }

    public TrapezoidInterpolator(float fadeInEnd, float fadeOutStart) {
        mFadeInEnd = fadeInEnd;
        mFadeOutStart = fadeOutStart;
    }

    @Override
    public float getInterpolation(float input) {
        float t = Math.max(0.0f, Math.min(1.0f, input));
        if (t < mFadeInEnd) {
            return t / mFadeInEnd;
        }
        if (t > mFadeOutStart && mFadeOutStart < 1.0f) {
            return (1.0f - t) / (1.0f - mFadeOutStart);
        }
        return 1.0f;
    }
}
