/*
 * Particle that wanders from a random point in the view toward a nearby random point at a fixed
 * depth. It is drawn at a constant scale of 1.5 with no rotation and fades by a
 * TrapezoidInterpolator over each life of 4000 to 8000.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 萤火虫
 */
public class FireflyParticle extends Particle {

    protected FireflyParticle(int[] texture, int[] mipMap, int[] mipMapLength) {
        super(texture, mipMap, mipMapLength);
    }

    @Override
    protected boolean needReset() {
        // Strictly greater: reaching activeTime exactly does not yet reset.
        return currentActiveTime > activeTime;
    }

    @Override
    protected void resetStartEndX() {
        startX = (mRandom.nextFloat() * 2f - 1f) * xMax;
        endX = (mRandom.nextFloat() * 2f - 1f) * xMax / 2f + startX;
    }

    @Override
    protected void resetStartEndY() {
        // startY covers [-yMax, yMax) and endY lies within yMax/2 of it: nextFloat 0.5 then 0.9
        // give startY = 0 and endY = 0.4·yMax.
        startY = (mRandom.nextFloat() * 2f - 1f) * yMax;
        endY = (mRandom.nextFloat() * 2f - 1f) * yMax / 2f + startY;
    }

    @Override
    protected void resetStartEndZ() {
        // Start and end depth are equal, so the firefly never moves in z.
        startZ = endZ = getRandomValue(0, 0.8f * zMax);
    }

    @Override
    protected void resetStartEndAngle() {
    }

    @Override
    protected void resetStartEndScale() {
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateAngle() {
        angle = 0f;
    }

    @Override
    protected void updateScale() {
        scale = 1.5f;
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 4000;
        maxActiveTime = 8000;
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = mXInterpolator;
        mZInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        mAngleInterpolator = mXInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }
}
