/*
 * Particle that starts at x = 1.1·xMax with y near yMax and heads to x under 0.5·xMax and y under
 * 0.2·yMax. It accelerates along the way while spinning at a steady rate up to five turns, with
 * alpha from a TrapezoidInterpolator.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public class Lotus2FallParticle extends Particle {

    protected Lotus2FallParticle(int[] texture, int[] mipMap, int[] mipMapLength) {
        super(texture, mipMap, mipMapLength);
    }

    @Override
    protected boolean needReset() {
        return currentActiveTime > activeTime;
    }

    @Override
    protected void resetStartEndPosition() {
        startX = 1.1f * xMax;
        endX = getRandomValue(0, 0.5f * xMax);

        startY = getRandomValue(0.7f * yMax, yMax);
        endY = getRandomValue(0, 0.2f * yMax);
    }

    @Override
    protected void resetStartEndAngle() {
        // 设置旋转角度
        startAngle = 0f;
        endAngle = mRandom.nextFloat() * 360f * 5f;
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateScale() {
        scale = 1.0f;
    }

    @Override
    protected void initMaxMinActiveTime() {

        minActiveTime = 6000;
        maxActiveTime = 12000;
    }

    @Override
    protected void initInterpolator() {
        // AccelerateInterpolator(2f) maps progress t to t⁴, so at t = 0.5 only 6.25% of the path
        // is covered; the same instance drives x, y, z and scale, while angle stays linear.
        mXInterpolator = new AccelerateInterpolator(2f);
        mYInterpolator = mXInterpolator;
        mZInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0, 0.90f);
        mAngleInterpolator = new LinearInterpolator();
    }
}
