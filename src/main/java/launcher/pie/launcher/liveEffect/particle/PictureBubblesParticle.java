/*
 * Picture bubble particle that drifts between two random points within seven eighths of xMax
 * either side. It never rotates or rescales, fades by a TrapezoidInterpolator, and calls getBound
 * with mBound after each position update.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 图片泡泡
 */
public class PictureBubblesParticle extends Particle {

    protected PictureBubblesParticle(int[] texture, int[] mipMap, int[] mipMapLength) {
        super(texture, mipMap, mipMapLength);
    }

    @Override
    protected boolean needReset() {
        return currentActiveTime > activeTime;
    }

    @Override
    protected void resetStartEndX() {
        startX = (mRandom.nextFloat() * 2f - 1f) * xMax * 7f / 8f;
        // startX and endX are independent, each in [-7/8·xMax, 7/8·xMax); nextFloat 0.5 gives 0.
        endX = (mRandom.nextFloat() * 2f - 1f) * xMax * 7f / 8f;
    }

    @Override
    protected void resetStartEndY() {
        startY = (mRandom.nextFloat() * 2f - 1f) * yMax / 2f + startX;
        // endY lies within yMax/2 of startY.
        endY = (mRandom.nextFloat() * 2f - 1f) * yMax / 2f + startY;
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
    protected void updatePosition() {
        super.updatePosition();
        // Runs after super.updatePosition() so getBound sees this frame's x and y.
        getBound(mBound, x, y, 0);
    }

    @Override
    protected void updateScale() {}


    @Override
    protected void initMaxMinActiveTime(){
        minActiveTime=8000;
        maxActiveTime=16000;
    }
    @Override
    protected void initInterpolator(){
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        mAngleInterpolator = mXInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f,0.75f);
    }
}
