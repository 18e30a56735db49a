/*
 * Animates one particle on a straight linear path across the view, picked at random from two
 * routes, at constant scale. It spins up to eight turns about a random 3D axis while alpha follows
 * a trapezoid curve. Active-time bounds are 8000 and 16000.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Leaves2Particle extends Particle {

    /**
     * Holds the route chosen in resetStartEndX for resetStartEndY, so X must be reset before Y in
     * each reset.
     */
    private boolean flag = false;

    protected Leaves2Particle(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange) {
        super(maxSpeed, sizeRange, angleRange, alphaRange);
    }

    @Override
    protected boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateScale() {
        scale = 1;
    }

    @Override
    protected void updateAngle() {
        super.updateAngle();
    }

    @Override
    protected void resetStartEndX() {
        flag = mRandom.nextBoolean();
        // True runs x from -xMax to xMax. False runs from (-xMax, 0] to [0, xMax), because the two
        // negations cancel.
        startX = flag ? -xMax : -xMax * mRandom.nextFloat();
        endX = flag ? xMax : -xMax * -1 * mRandom.nextFloat();
    }

    @Override
    protected void resetStartEndY() {
        // True runs y from [0, yMax) to (-yMax, 0]. False runs the full height from yMax to -yMax.
        startY = flag ? yMax * mRandom.nextFloat() : yMax;
        endY = flag ? -yMax * mRandom.nextFloat() : -yMax;
    }

    @Override
    protected void resetStartEndScale() {

    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        endAngle = mRandom.nextFloat() * 360 * 8;
    }

    @Override
    protected void resetAxis() {
        // Each axis component is drawn in [0, 1), so the axis never points in a negative
        // direction.
        axisX = mRandom.nextFloat();
        axisY = mRandom.nextFloat();
        axisZ = mRandom.nextFloat();
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 1000 * 8;
        maxActiveTime = 1000 * 16;
    }
}
