/*
 * Paper particle that falls from y = yMax to -1.2·yMax with slight sideways drift. It tumbles
 * about a random diagonal axis by up to one turn either way, at scale 1, over lives of 10000 to
 * 20000.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public class PicturePaperParticle extends Particle {

    protected PicturePaperParticle(int[] texture, int[] mipMap, int[] mipMapLength) {
        super(texture, mipMap, mipMapLength);
    }

    @Override
    protected boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void resetAxis() {
        // 设置旋转轴：x轴、y轴随机
        axisX = mRandom.nextBoolean() ? 1 : -1;
        // Each sign is a coin flip, giving one of four diagonals in the xy-plane such as (1, -1,
        // 0).
        axisY = mRandom.nextBoolean() ? 1 : -1;
        axisZ = 0f;
    }

    @Override
    protected void resetStartEndX() {
        startX = (mRandom.nextFloat() * 2f - 1f) * xMax * 7f / 8f;
        endX = (mRandom.nextFloat() * 2f - 1f) * xMax / 6f + startX;
    }

    @Override
    protected void resetStartEndY() {
        // startY is set to yMax inside the expression before being negated: with yMax = 2 the
        // paper goes from 2 to -2.4.
        endY = -(startY = yMax) * 1.2f;
    }

    @Override
    protected void resetStartEndScale() {
        endScale = 1.0f;
        startScale = 1.0f;
    }

    @Override
    protected void resetStartEndAngle() {
        // 设置旋转角度
        startAngle = 0f;
        // endAngle falls in [-360, 360), so the turn may go either way; nextFloat 0.25 gives -180.
        endAngle = (mRandom.nextFloat() * 2f - 1f) * 360f;
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateScale() {

    }

    @Override
    protected void updatePosition() {
        super.updatePosition();
        // Must follow super.updatePosition() so getBound uses the new x and y.
        getBound(mBound, x, y, 0);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 10000;
        maxActiveTime = 20000;
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new AccelerateDecelerateInterpolator();
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f,1f);

    }
}
