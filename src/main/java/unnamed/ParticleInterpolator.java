package unnamed;

import android.view.animation.Interpolator;

/**
 * Eases in along a power curve: the input raised to the given exponent, so that a particle
 * falling with it speeds up like a dropped object.
 */
public final class ParticleInterpolator implements Interpolator {
    private final int mExponent;

    public ParticleInterpolator(int exponent) {
        mExponent = exponent;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) Math.pow(input, mExponent);
    }
}
