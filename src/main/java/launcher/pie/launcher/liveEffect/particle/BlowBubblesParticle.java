/*
 * Particle that rises as a bubble: each life runs from y = -yMax to 1.1·yMax with a random
 * sideways drift, fixed depth and fixed size, never rotates, and fades by a TrapezoidInterpolator
 * on its progress.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 吹泡泡
 */
public class BlowBubblesParticle extends Particle {

    protected BlowBubblesParticle(int[] texture, int[] mipMap, int[] mipMapLength) {
        super(texture, mipMap, mipMapLength);
    }

    @Override
    protected boolean needReset() {
        // Strictly greater, so with activeTime 8000 a reset waits until currentActiveTime passes
        // 8000.
        return currentActiveTime > activeTime;
    }

    @Override
    protected void resetStartEndX() {
        startX = (mRandom.nextFloat() * 2f - 1f) * xMax;
        // endX lies within xMax/2 of startX: nextFloat values 0.75 and 0.25 give startX = 0.5·xMax
        // and endX = 0.25·xMax.
        endX = (mRandom.nextFloat() * 2f - 1f) * xMax / 2f + startX;
    }

    @Override
    protected void resetStartEndY() {
        startY = -yMax;
        endY = yMax * 1.1f;
    }

    @Override
    protected void resetStartEndZ() {
        startZ = endZ = getRandomValue(0, 0.8f * zMax);
    }

    @Override
    protected void resetStartEndScale() {
        // Start and end share one value in [0.5, 1.1), so updateScale's blend stays there;
        // nextFloat 0.5 gives 0.8.
        startScale = endScale = mRandom.nextFloat() * 0.6f + 0.5f;
    }

    @Override
    protected void resetStartEndAngle() {
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateAngle() {
        angle = 0;
    }

    @Override
    protected void updateScale() {
        float hsr = mScaleInterpolator.getInterpolation(currentProgress);
        scale = lerp(startScale, endScale, hsr);
    }
    @Override
    protected void initMaxMinActiveTime(){

        minActiveTime=8000;
        maxActiveTime=16000;
    }
    @Override
    protected void initInterpolator(){
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = mXInterpolator;
        mZInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f,1f);
        mAngleInterpolator = mXInterpolator;
    }
}
