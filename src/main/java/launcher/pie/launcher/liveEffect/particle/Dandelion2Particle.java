/*
 * Particle that drifts from just left of the view across it, exits past the right edge or past
 * yMax, and spins up to five turns. It keeps alpha and scale at 1, with a width of one twelfth of
 * the smaller of width and height.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

public class Dandelion2Particle extends Particle {

    protected Dandelion2Particle(int[] texture, int[] mipMap, int[] mipMapLength) {
        super(texture, mipMap, mipMapLength);
    }

    @Override
    protected boolean needReset() {
        // Uses >=, so a life ends as soon as currentActiveTime reaches activeTime.
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void resetStartEndPosition() {
        startX = getRandomValue(-1.2f * xMax, -1.1f * xMax);
        startY = getRandomValue(-yMax / 4, yMax / 4);

        // A coin flip picks the exit: x = 1.1·xMax with endY in [0.75·yMax, yMax), or y = 1.1·yMax
        // with endX in [0.75·xMax, xMax).
        if (mRandom.nextBoolean()) {
            endX = 1.1f * xMax;
            endY = yMax * 3 / 4 + mRandom.nextFloat() * yMax / 4;
        } else {
            endX = xMax * 3 / 4 + mRandom.nextFloat() * xMax / 4;
            endY = 1.1f * yMax;
        }
    }

    @Override
    protected void resetStartEndAngle() {
        // 设置旋转角度
        startAngle = 0f;
        endAngle = mRandom.nextFloat() * 360f * 5f;
    }

    @Override
    protected void resetStartEndScale() {
    }

    @Override
    protected void updateAlpha() {
        alpha = 1f;
    }

    @Override
    protected void updateScale() {
        scale = 1f;
    }

    @Override
    protected boolean isFixedWidth() {
        return true;
    }

    @Override
    protected void resetFixedWidth() {
        // The int cast truncates: a 1080 by 1920 view gives 1080 / 12 = 90.
        fixedWidth = (int) (Math.min(width, height) / 12f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 10000;
        maxActiveTime = 18000;
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        mAngleInterpolator = mXInterpolator;
    }
}
