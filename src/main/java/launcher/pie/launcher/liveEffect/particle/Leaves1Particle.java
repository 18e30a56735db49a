/*
 * Runs one of two leaf kinds chosen by type, always at full opacity, scale 1 and a fixed width.
 * Type 0 launches a small leaf from near the (-xMax, -yMax) corner toward just past the right edge
 * or just past the yMax edge, spinning up to five turns. Type 1 is a large leaf pinned at that
 * corner that sways up to 10 degrees about a custom axis, using a two-segment polyline
 * interpolator. Its life is fixed at 10000.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.PolylineInterpolator;
import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Leaves1Particle extends Particle {

    /**
     * Kept separate from mAngleInterpolator because only type 1 uses this polyline curve for its
     * sway.
     */
    private Interpolator mAngleInterpolator2;

    protected Leaves1Particle(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange, int index, int[] textureHeight) {
        super(maxSpeed, sizeRange, angleRange, alphaRange, index, textureHeight, true);
    }

    @Override
    protected boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void updateAlpha() {
        alpha = 1;
    }

    @Override
    protected void updateScale() {
        scale = 1;
    }

    @Override
    protected void updateAngle() {
        switch (type) {
            case 0:
                super.updateAngle();
                break;
            case 1:
                // The angle is 10 times the polyline output, so the sway stays within 10 times
                // that curve's range.
                angle = 10 * mAngleInterpolator2.getInterpolation(currentProgress);
                break;
        }
    }

    @Override
    protected void resetStartEndXY() {
        switch (type) {
            case 0: {
                // On a 1080 × 1920 view, this is 405.
                float speed = Math.min(width, height) * 3f / 8;
                float height = speed / this.textureHeight[1] * this.textureHeight[1];
                startX = -xMax + speed / width / 2;
                startY = -yMax + height / this.height;
                // A coin flip chooses the exit. It is either x = 1.1 xMax with y in [0.75 yMax,
                // yMax), or y = 1.1 yMax with x in [0.75 xMax, xMax). Either way, the leaf ends
                // just outside the bounds.
                if (mRandom.nextBoolean()) {
                    endX = xMax * 1.1f;
                    endY = 3f * yMax / 4f + yMax * mRandom.nextFloat() / 4f;
                } else {
                    endX = 3f * xMax / 4f + xMax * mRandom.nextFloat() / 4f;
                    endY = yMax * 1.1f;
                }
            }
            break;
            case 1:
                // Start and end are equal, so type 1 stays in place, offset from the corner by
                // half its texture width and its full texture height in normalised units.
                startX = endX = -xMax + getTextureWidth() * 1f / width / 2;
                startY = endY = -yMax + getTextureHeight() * 1f / height;
                break;
        }
    }

    @Override
    protected void resetStartEndScale() {

    }

    @Override
    protected void resetStartEndAngle() {
        switch (type) {
            case 0:
                startAngle = 0;
                // Only type 0 spins, up to 1800 degrees. Type 1 keeps whatever angles it already
                // has and moves only through updateAngle.
                endAngle = 360 * 5 * mRandom.nextFloat();
                break;
            case 1:
                break;
        }
    }

    @Override
    protected void resetFixedWidth() {
        switch (type) {
            case 0:
                // On a 1080 × 1920 view, type 0 is 90 wide and type 1 is 405 wide.
                fixedWidth = (int) (Math.min(width, height) / 12f);
                break;
            case 1:
                fixedWidth = (int) (Math.min(width, height) * 3f / 8);
                break;
        }
    }

    @Override
    protected boolean isFixedWidth() {
        return true;
    }

    @Override
    protected boolean isCustomAxisOfRotation() {
        return type == 1;
    }

    @Override
    protected void resetCustomAxisOfRotation() {
        switch (type) {
            case 1:
                customAxisStartX = customAxisEndX = 0;
                // The pivot is placed one texture height below the particle's position in
                // normalised units. The axis's z runs from 0 to 1, so the leaf swings about that
                // point.
                customAxisStartY = customAxisEndY = -(float) this.getTextureHeight() / (float) height;
                customAxisStartZ = 0;
                customAxisEndZ = 1;
                break;
        }
    }

    @Override
    protected void resetAxis() {
        // Rotation is about the z axis only, so every spin stays in the view plane.
        axisX = 0;
        axisY = 0;
        axisZ = 1;
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = new LinearInterpolator();
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
        // Built with points 0, 1 and 0. It gets a decelerate curve for segment 0 and an
        // accelerate-decelerate curve for segment 1.
        mAngleInterpolator2 = new PolylineInterpolator(0, 1, 0);
        ((PolylineInterpolator) mAngleInterpolator2).setInterpolator(new DecelerateInterpolator(), 0);
        ((PolylineInterpolator) mAngleInterpolator2).setInterpolator(new AccelerateDecelerateInterpolator(), 1);
    }

    @Override
    protected void initMaxMinActiveTime() {
        switch (type) {
            case 0:
                minActiveTime = 1000 * 10;
                maxActiveTime = 1000 * 18;
                break;
            case 1:
                minActiveTime = 1000 * 10;
                maxActiveTime = 1000 * 10;
                break;
        }
    }
}
