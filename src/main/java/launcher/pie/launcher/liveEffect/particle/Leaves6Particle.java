/*
 * Sets up a leaf particle through the base class hooks. Each cycle it moves linearly from yMax to
 * -yMax between two random x positions in [-xMax, xMax], spins up to five turns and tilts its
 * projection toward either 45 or -30. Alpha follows a trapezoid curve, scale stays at 1, and the
 * particle resets once currentActiveTime reaches activeTime.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

/**
 * Leaf particle that travels from yMax to -yMax with a random spin and projection tilt.
 */
public final class Leaves6Particle extends Particle {
    protected Leaves6Particle(float xMax, float yMax, int[] colors, int[] bubbleImages, int[] leafImages) {
        super(colors, bubbleImages, leafImages);
        this.xMax = xMax;
        this.yMax = yMax;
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
        minActiveTime = 8000;
        maxActiveTime = 13000;
    }

    @Override
    protected boolean isSupportProjectionRotation() {
        return true;
    }

    @Override
    protected boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void resetAxis() {
        axisX = mRandom.nextFloat();
        axisY = mRandom.nextFloat();
        axisZ = mRandom.nextFloat();
    }

    @Override
    protected void resetProjectionAngle() {
        startProjectionAngle = 0;
        endProjectionAngle = mRandom.nextBoolean() ? 45 : -30;
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0f;
        // endAngle falls in [0, 1800); for example, a draw of 0.5 gives 900, which is two and a
        // half turns.
        endAngle = mRandom.nextFloat() * 360f * 5;
    }

    @Override
    protected void resetStartEndScale() {
    }

    @Override
    protected void resetStartEndX() {
        // nextFloat() * 2 - 1 maps [0, 1) onto [-1, 1); with xMax 100, a draw of 0.25 gives -50.
        startX = (mRandom.nextFloat() * 2 - 1) * xMax;
        endX = (mRandom.nextFloat() * 2 - 1) * xMax;
    }

    @Override
    protected void resetStartEndY() {
        startY = yMax;
        endY = -yMax;
    }

    @Override
    protected void updateAlpha() {
        // Alpha comes only from currentProgress passed through the trapezoid curve.
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateAngle() {
        super.updateAngle();
    }

    @Override
    protected void updateScale() {
        // Scale is pinned to 1 on every update, so resetStartEndScale can stay empty.
        scale = 1.0f;
    }
}
