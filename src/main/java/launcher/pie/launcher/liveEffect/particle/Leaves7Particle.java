/*
 * Hangs a row of leaves near the top of the screen that sway in place about a custom pivot. The
 * type picks one of ten horizontal slots, a height and a sway amplitude. Start and end positions
 * are equal, so only the angle animates. Gravity readings drive restarts: setGravityValues keeps
 * the previous reading, and needReset compares it with the current one. A restart happens only
 * after the active time has passed and a jump larger than 2 has occurred on either axis, and the
 * size of the jump shortens the next active time.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.PolylineInterpolator;
import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Leaves7Particle extends Particle {
    /**
     * Gravity values from before the latest setGravityValues call.
     */
    private float mLastGravityX;
    private float mLastGravityY;
    /**
     * Divides the random part of activeTime. It starts at 1 and is set to half the gravity jump
     * when a restart fires.
     */
    private float factor = 1.0f;
    /**
     * Number of horizontal slots the types are spread over; the rightmost slot is type count - 1.
     */
    private int count = 10;

    protected Leaves7Particle(float size, int[] origins, int[] myResIds, int[] textures, int seed, int[] config) {
        super(size, origins, myResIds, textures, seed, config, true);
    }

    @Override
    protected final boolean isSupportGravitySensor() {
        return true;
    }

    @Override
    protected final boolean isCustomAxisOfRotation() {
        return true;
    }

    @Override
    protected final boolean isFlipX() {
        switch (type) {
            case 1:
            case 3:
            case 7:
            case 9:
            case 11:
            case 13:
            case 14:
            case 15:
            case 17:
            case 19:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected final boolean isFixedHeight() {
        return true;
    }

    @Override
    protected final boolean needReset() {
        // If gravityX went from 1 to 7, gx is 6. The reset then fires once the active time is
        // exceeded, and factor becomes 3.
        float gx = Math.abs(gravityX - mLastGravityX);
        float gy = Math.abs(gravityY - mLastGravityY);

        boolean isReset = currentActiveTime > activeTime && (gx > 2 || gy > 2);
        if (isReset) {
            factor = Math.max(gx, gy) / 2;
        }
        return isReset;
    }

    @Override
    protected final void resetActiveTime() {
        // With factor 1 this gives 5000 to 7999 ms. After a jump, factor exceeds 1; with factor 3,
        // for example, it gives 5000 to 5999.
        activeTime = (int) ((1 / factor) * mRandom.nextInt(3000) + 5000);
    }

    @Override
    protected final void resetFixedHeight() {
        // Types 10 to 13 keep their previous fixedHeight. With a height of 1920, type 0 gets 768
        // and type 1 gets 480.
        switch (type) {
            case 0:
            case 9:
            case 19:
                fixedHeight = (int) (height / 2.5f);
                break;
            case 1:
                fixedHeight = (int) (height / 4.0f);
                break;
            case 2:
            case 7:
                fixedHeight = (int) (height / 5.0f);
                break;
            case 3:
            case 5:
            case 16:
                fixedHeight = (int) (height / 6.0f);
                break;
            case 4:
            case 14:
                fixedHeight = (int) (height / 7.0f);
                break;
            case 6:
                fixedHeight = (int) (height / 8.0f);
                fixedHeight = (int) (height / 5.0f);
                break;
            case 8:
                fixedHeight = (int) (height / 3.0f);
                break;
            case 15:
                fixedHeight = (int) (height / 7.8f);
                fixedHeight = (int) (height / 6.0f);
                break;
            case 17:
                fixedHeight = (int) (height / 5.1f);
                break;
            case 18:
                fixedHeight = (int) (height / 4.0f);
                break;
        }
    }

    @Override
    protected final void resetStartEndXY() {
        if (type == 0) {
            // Type 0 sits near the left edge and type count - 1 near the right. The other types
            // are spaced xMax/5 apart around the center, so type 3 gives -0.4*xMax and type 5
            // gives 0.
            startX = -xMax + getTextureWidth() * 1f / width / 4;
        } else if (type == count - 1) {
            startX = xMax - getTextureWidth() * 1f / width / 2;
        } else {
            startX = xMax * (type - count / 2) / (count / 2);
        }
        // Equal start and end points keep the leaf in place horizontally.
        endX = startX;

        startY = endY = yMax - getTextureHeight() * 1f / height;
    }

    @Override
    protected final void resetStartEndScale() {

    }

    @Override
    protected final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new LinearInterpolator();
        mScaleInterpolator = new LinearInterpolator();
        mAngleInterpolator = new PolylineInterpolator(0, -1, 0, 1, 0);
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    public final void setGravityValues(float[] values) {
        // Captured before the base class receives the new values, so needReset compares two
        // consecutive readings.
        mLastGravityX = gravityX;
        mLastGravityY = gravityY;
        super.setGravityValues(values);
    }

    @Override
    protected final void resetAxis() {
        // With the values from resetCustomAxisOfRotation, this gives the axis (0, 0, 1).
        axisX = customAxisEndX - customAxisStartX;
        axisY = customAxisEndY - customAxisStartY;
        axisZ = customAxisEndZ - customAxisStartZ;
    }

    @Override
    protected final void resetCustomAxisOfRotation() {
        // 旋转中心
        customAxisEndX = 0;
        customAxisStartX = 0;
        customAxisEndY = getTextureHeight() * 1f / height;
        customAxisStartY = getTextureHeight() * 1f / height;
        customAxisStartZ = 0;
        customAxisEndZ = 1f;
    }

    @Override
    protected final void updateAlpha() {
        alpha = 1.0f;
    }

    @Override
    protected final void updateScale() {
        scale = 1.0f;
    }

    @Override
    protected final void updateAngle() {
        // Scales the shared sway curve by a per-type amplitude. Type 9 has no case and keeps its
        // previous angle.
        switch (type) {
            case 0:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 8;
                break;
            case 1:
            case 16:
            case 12:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -5;
                break;
            case 2:
            case 14:
            case 10:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 7;
                break;
            case 3:
            case 8:
            case 15:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -7;
                break;
            case 4:
            case 11:
            case 13:
            case 18:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -4;
                break;
            case 19:
            case 7:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 6;
                break;
            case 17:
            case 5:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 9;
                break;
            case 6:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -3;
                break;
        }
    }
}
