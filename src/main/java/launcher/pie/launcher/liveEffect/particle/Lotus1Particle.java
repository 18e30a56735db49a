/*
 * A lotus particle that rises from just below the bottom to just above the top, drifting a little
 * sideways. It fades in and out, and rocks along an angle curve about the axis set in
 * resetCustomAxisOfRotation. The reset methods pick its path, size and axis, and the update
 * methods read the interpolators set here at the current progress.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.PolylineInterpolator;
import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

/**
 * A floating lotus lamp: rises from below the screen to above it, rocking about the bottom of its
 * picture (its custom axis of rotation, as Particle.isCustomAxisOfRotation says).
 */
public final class Lotus1Particle extends Particle {

    public Lotus1Particle(int[] texHandle, int[] texWidth, int[] texHeight, int type, int[] textureIndexs) {
        super(texHandle, texWidth, texHeight, type, textureIndexs, true);
    }

    @Override
    protected boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        // rocks left and right twice on its way up
        mAngleInterpolator = new PolylineInterpolator(0, -10, 0, 10, 0, -10, 0, 10, 0);
        // Fades in over the first eighth of its life and out over the last eighth; the one-value
        // form mirrors 0.125 to 0.875.
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 10000;
        maxActiveTime = 16000;
    }

    @Override
    protected boolean isFixedWidth() {
        return true;
    }

    @Override
    protected void resetFixedWidth() {
        // The type picks the size: with a 1080 px shorter side, type 0 is 180 px wide and type 2
        // is 135.
        fixedWidth = (int) (Math.min(width, height) / (6.0f + type));
    }

    @Override
    protected void resetStartEndXY() {
        // The picture's height converted into particle units, so the lamp starts fully below the
        // bottom edge and ends fully above the top.
        float halfHeight = getTextureHeight() * 1.0f / height * yMax;
        startX = (mRandom.nextFloat() * 2 - 1) * xMax * 0.8f;
        // endX stays within 0.2·xMax of startX, so the rise is nearly vertical.
        endX = startX + (mRandom.nextFloat() * 2 - 1) * xMax * 0.2f;
        startY = -yMax - halfHeight;
        endY = yMax + halfHeight;
    }

    @Override
    protected void resetCustomAxisOfRotation() {
        customAxisStartX = customAxisEndX = 0;
        // The pivot sits that height from the centre, and the 0 to 1 z axis puts the rotation in
        // the screen plane.
        customAxisStartY = customAxisEndY = -getTextureHeight() * 1.0f / height * yMax;
        customAxisStartZ = 0;
        customAxisEndZ = 1;
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = endAngle = 0;
    }

    @Override
    protected void updateAngle() {
        // Reads the polyline directly, so startAngle and endAngle play no part. At progress 0.1875
        // the position is 1.5 segments, halfway from -10 to 0, giving -5.
        angle = mAngleInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void resetStartEndScale() {
        startScale = endScale = 1.0f;
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }
}
