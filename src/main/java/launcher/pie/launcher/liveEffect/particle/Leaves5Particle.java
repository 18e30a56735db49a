/*
 * Flies a leaf from the upper-left border region to the lower-right border region. On each reset
 * it picks new endpoints, a spin of up to two turns either way, and a fade shape for alpha.
 * needReset reports true once currentActiveTime reaches activeTime, with the active-time bounds
 * set to 8000 and 16000 ms.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Leaves5Particle extends Particle {

    protected Leaves5Particle(float size, int[] origins, int[] myResIds, int[] textures) {
        super(size, origins, myResIds, textures);
    }

    @Override
    protected final boolean isFixedWidth() {
        return true;
    }

    @Override
    protected final boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override
    protected final void resetFixedWidth() {
        fixedWidth = (int) (Math.min(width, height) / 4.0f);
    }

    @Override
    protected final void initMaxMinActiveTime() {
        minActiveTime = 8000;
        maxActiveTime = 16000;
    }

    @Override
    protected final void resetStartEndXY() {
        // The first coin picks a start on the left edge in the top quarter of y, or on the top
        // edge in the leftmost quarter of x. The second picks an end 20% past the right edge in
        // the bottom quarter, or 20% below the bottom in the rightmost quarter.
        boolean b = mRandom.nextBoolean();
        startX = b ? -xMax : -xMax * 3 / 4 - mRandom.nextFloat() * xMax / 4;
        startY = b ? mRandom.nextFloat() * yMax / 4 + yMax * 3 / 4 : yMax;
        b = mRandom.nextBoolean();
        endX = b ? xMax * 1.2f : mRandom.nextFloat() * xMax / 4 + xMax * 3 / 4;
        endY = b ? -mRandom.nextFloat() * yMax / 4 - yMax * 3 / 4 : -yMax * 1.2f;
    }

    @Override
    protected final void resetStartEndAngle() {
        startAngle = 0;
        // Uniform in [-720, 720) degrees, so the leaf can spin up to two full turns either way.
        endAngle = (mRandom.nextFloat() * 2 - 1) * 360 * 2;
    }

    @Override
    protected final void resetStartEndScale() {

    }

    @Override
    protected final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator((float) 1 / 6, 1);
    }

    @Override
    protected final void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected final void updateScale() {
        scale = 1.0f;
    }

    @Override
    protected final void updateAngle() {
        super.updateAngle();
    }
}
