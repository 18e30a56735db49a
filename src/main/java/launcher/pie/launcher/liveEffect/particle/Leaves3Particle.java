/*
 * Sends one particle on a straight line at a fixed 40-degree heading, from the -xMax edge or the
 * yMax edge. It tumbles about a random 3D axis with trapezoid alpha. The path is twice the view
 * diagonal long, so the particle is reset on leaving the 1.1× bounds or when its active time runs
 * out.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Leaves3Particle extends Particle {

    private boolean flag;
    /**
     * This is twice the half-diagonal, set in init and used as the length of every path.
     */
    private float dis;
    /**
     * Heading in degrees. Positive cosine moves the particle toward +x, and the subtracted sine
     * moves it toward -y.
     */
    private final float direction = 40;

    protected Leaves3Particle(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange) {
        super(maxSpeed, sizeRange, angleRange, alphaRange);
    }

    @Override
    protected boolean needReset() {
        // With the long path, crossing 1.1 xMax or -1.1 yMax can end the flight before the active
        // time does.
        return currentActiveTime >= activeTime || (x > xMax * 1.1f || y < -yMax * 1.1f);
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
    protected void resetStartEndXY() {
        flag = mRandom.nextBoolean();
        // True starts on the -xMax edge with y in [-yMax, yMax). False starts on the yMax edge
        // with x in [-xMax, xMax).
        startX = flag ? -xMax : xMax * (2 * mRandom.nextFloat() - 1);
        startY = flag ? yMax * (2 * mRandom.nextFloat() - 1) : yMax;
        // With xMax = yMax = 1, dis ≈ 2.83, so the end lies about 2.17 further in x and 1.82 lower
        // in y.
        endX = startX + (float) (dis * Math.cos(Math.PI * direction / (180f)));
        endY = startY - (float) (dis * Math.sin(Math.PI * direction / (180f)));
    }

    @Override
    protected void resetStartEndScale() {

    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        // Up to 2880 degrees, about eight turns.
        endAngle = 360 * 8 * mRandom.nextFloat();
    }

    @Override
    protected void resetAxis() {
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

    @Override
    protected void init() {
        super.init();
        dis = (float) (2 * Math.sqrt(xMax * xMax + yMax * yMax));
    }
}
