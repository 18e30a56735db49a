/*
 * Sends one particle diagonally from corner (-xMax, -yMax) to (xMax, yMax) at a fixed random
 * scale. It spins in plane and in projection, fades by a trapezoid curve, and has active-time
 * bounds of 10000 and 14000.
 */
package launcher.pie.launcher.liveEffect.particle;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Flower2Particle extends Particle {

    protected Flower2Particle(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange) {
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
    protected void resetStartEndX() {
        startX = -xMax;
        endX = xMax;
    }

    @Override
    protected void resetStartEndY() {
        startY = -yMax;
        endY = yMax;
    }

    @Override
    protected void resetStartEndScale() {
        // Start and end share one value in [0.5, 1), so the size stays constant for the whole
        // pass.
        startScale = endScale = 0.5f + 0.5f * mRandom.nextFloat();
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        // The factor 2r − 1 lies in [-1, 1), giving a spin of up to two turns either way. For
        // example, r = 0.25 gives -360.
        endAngle = 360 * 2 * (2 * mRandom.nextFloat() - 1);
    }

    @Override
    protected boolean isSupportProjectionRotation() {
        return true;
    }

    @Override
    protected void resetProjectionAngle() {
        // Each projection angle is drawn on its own in [-360, 360), so the tilt can change by up
        // to 720 degrees in one pass.
        startProjectionAngle = 360 * (2 * mRandom.nextFloat() - 1);
        endProjectionAngle = 360 * (2 * mRandom.nextFloat() - 1);
    }

    @Override
    protected void initInterpolator() {
        super.initInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 1000 * 10;
        maxActiveTime = 1000 * 14;
    }
}
