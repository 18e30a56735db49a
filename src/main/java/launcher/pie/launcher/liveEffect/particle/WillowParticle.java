/*
 * Keeps one willow particle at a fixed spot on the yMax side, and lets it sway without moving. Its
 * type index sets its x slot, its fixed height, whether it flips, and how far it swings. Only the
 * angle animates: updateAngle scales the angle interpolator by a per-type amplitude, while alpha
 * and scale stay at 1. setGravityValues saves the previous gravity before the superclass stores
 * the new one. needReset compares the two and, on a restart, sets factor. resetActiveTime then
 * uses factor to shorten the random part of the next active time.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.PolylineInterpolator;
import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class WillowParticle extends Particle {
    /**
     * Divides the random part of the active time. It starts at 1 and changes only when the larger
     * gravity delta is over 2, so it stays at 1 or above.
     */
    private float factor = 1.0f;
    /**
     * Replaced by typeIds.length in the constructor; resetStartEndPosition uses it to find the
     * last type and the middle slot.
     */
    private int count = 10;
    /**
     * Gravity from before the latest setGravityValues call, used by needReset to measure change.
     */
    private float lastGravityX;
    private float lastGravityY;

    public WillowParticle(int[] textureIds, int[] textureWidths, int[] textureHeights, int type, int[] typeIds) {
        super(textureIds, textureWidths, textureHeights, type, typeIds, true);
        this.count = typeIds.length;
    }

    @Override
    public void initInterpolator() {
        this.mXInterpolator = new LinearInterpolator();
        this.mYInterpolator = new LinearInterpolator();
        this.mScaleInterpolator = new LinearInterpolator();
        // updateAngle multiplies this interpolator's output by a per-type amplitude, so these
        // values set the shape of the swing and the type sets its size.
        this.mAngleInterpolator = new PolylineInterpolator(0.0f, -1.0f, 0.0f, 1.0f, 0.0f);
        this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
    }

    @Override
    public boolean isCustomAxisOfRotation() {
        return true;
    }

    @Override
    public boolean isFixedHeight() {
        return true;
    }

    @Override
    public boolean isFlipX() {
        // Types 1, 3, 7, 9, 11, 13, 14, 15, 17 and 19 are mirrored; every other value, including
        // ones outside the switch, is not.
        switch (this.type) {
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
        }
        return false;
    }

    @Override
    public boolean needReset() {
        // Measures the change between the gravity stored by the last setGravityValues call and the
        // one before it.
        float deltaX = Math.abs(this.gravityX - this.lastGravityX);
        float deltaY = Math.abs(this.gravityY - this.lastGravityY);
        // Restart once the active time is over and the gravity has changed noticeably
        boolean reset = this.currentActiveTime > this.activeTime && (deltaX > 2.0f || deltaY > 2.0f);
        if (reset) {
            // Example: deltaX 3 and deltaY 5 give factor 5 / 2 = 2.5.
            this.factor = Math.max(deltaX, deltaY) / 2.0f;
        }
        return reset;
    }

    @Override
    public void resetActiveTime() {
        // The random part (0 to 2999) is divided by factor and 5000 is added. With factor 1 the
        // range is 5000 to 7999. With factor 2.5 it is 5000 to 6199, so bigger gravity changes
        // give shorter active times.
        this.activeTime = (int) (1.0f / this.factor * ((float) Particle.mRandom.nextInt(3000)) + 5000.0f);
    }

    @Override
    public void resetAxis() {
        // With the values set in resetCustomAxisOfRotation, the axis vector comes out as (0, 0,
        // 1).
        this.axisX = this.customAxisEndX - this.customAxisStartX;
        this.axisY = this.customAxisEndY - this.customAxisStartY;
        this.axisZ = this.customAxisEndZ - 0.0f;
    }

    @Override
    public void resetCustomAxisOfRotation() {
        this.customAxisEndX = 0.0f;
        this.customAxisStartX = 0.0f;
        // Start and end share the same y, the texture height as a percentage, so the pivot lies on
        // that line at x 0.
        this.customAxisStartY = this.customAxisEndY = getHeightPercentage(getTextureHeight());
        this.customAxisEndZ = 1.0f;
    }

    @Override
    public void resetFixedHeight() {
        // The view height is divided by a per-type divisor and truncated. Example: height 1000
        // gives 400 for type 0 and 128 for type 15 (1000 / 7.8 = 128.2). Types 10 to 13, and any
        // type outside the switch, keep their previous fixedHeight.
        switch (this.type) {
            case 0:
                this.fixedHeight = (int) (((float) this.height) / 2.5f);
                return;
            case 1:
                this.fixedHeight = (int) (((float) this.height) / 4.0f);
                return;
            case 2:
                this.fixedHeight = (int) (((float) this.height) / 5.0f);
                return;
            case 3:
                this.fixedHeight = (int) (((float) this.height) / 6.0f);
                return;
            case 4:
                this.fixedHeight = (int) (((float) this.height) / 7.0f);
                return;
            case 5:
                this.fixedHeight = (int) (((float) this.height) / 6.0f);
                return;
            case 6:
                this.fixedHeight = (int) (((float) this.height) / 8.0f);
                return;
            case 7:
                this.fixedHeight = (int) (((float) this.height) / 5.0f);
                return;
            case 8:
                this.fixedHeight = (int) (((float) this.height) / 3.0f);
                return;
            case 9:
                this.fixedHeight = (int) (((float) this.height) / 2.5f);
                return;
            case 10:
            case 11:
            case 12:
            case 13:
                return;
            case 14:
                this.fixedHeight = (int) (((float) this.height) / 7.0f);
                return;
            case 15:
                this.fixedHeight = (int) (((float) this.height) / 7.8f);
                return;
            case 16:
                this.fixedHeight = (int) (((float) this.height) / 6.0f);
                return;
            case 17:
                this.fixedHeight = (int) (((float) this.height) / 5.1f);
                return;
            case 18:
                this.fixedHeight = (int) (((float) this.height) / 4.0f);
                return;
            case 19:
                this.fixedHeight = (int) (((float) this.height) / 2.5f);
                return;
            default:
                return;
        }
    }

    @Override
    public void resetStartEndPosition() {
        // Type 0 is pinned to the -xMax side, shifted inward by half the texture width percentage.
        if (this.type == 0) {
            float x = (-this.xMax) + (getWidthPercentage(getTextureWidth()) / 2.0f);
            this.startX = x;
            this.endX = x;
        } else {
            int count = this.count;
            float xMax = this.xMax;
            // The last type is placed at xMax minus the full texture width percentage, so it stays
            // inside the edge.
            if (this.type == count - 1) {
                float x = xMax - getWidthPercentage(getTextureWidth());
                this.startX = x;
                this.endX = x;
            } else {
                // Spread the remaining particles evenly across the width
                int half = count / 2;
                // Example: count 20, half 10, xMax 1. Type 5 gets -0.5 and type 15 gets 0.5.
                // Because half uses integer division, count 21 also gives half 10.
                float x = (xMax * ((float) (this.type - half))) / ((float) half);
                this.startX = x;
                this.endX = x;
            }
        }
        // Start and end positions are equal on both axes, so the particle never travels; only its
        // angle changes.
        float y = this.yMax - getHeightPercentage(getTextureHeight());
        this.startY = y;
        this.endY = y;
    }

    /**
     * Left empty because updateScale always sets scale to 1.
     */
    @Override
    public void resetStartEndScale() {
    }

    @Override
    public void setGravityValues(float[] values) {
        // Saved before the superclass call so needReset can compare the old gravity with the new
        // one.
        this.lastGravityX = this.gravityX;
        this.lastGravityY = this.gravityY;
        super.setGravityValues(values);
    }

    @Override
    public void updateAlpha() {
        this.alpha = 1.0f;
    }

    @Override
    public void updateAngle() {
        // Each type has its own amplitude. For example, type 5 swings by 9 times the interpolated
        // value and type 6 by -3 times it. Types outside the switch keep their last angle.
        switch (this.type) {
            case 0:
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * 8.0f;
                return;
            case 1:
            case 12:
            case 16:
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * -5.0f;
                return;
            case 2:
            case 10:
            case 14:
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * 7.0f;
                return;
            case 3:
            case 8:
            case 15:
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * -7.0f;
                return;
            case 4:
            case 11:
            case 13:
            case 18:
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * -4.0f;
                return;
            case 5:
            case 17:
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * 9.0f;
                return;
            case 6:
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * -3.0f;
                return;
            case 7:
            case 19:
                this.angle = this.mAngleInterpolator.getInterpolation(this.currentProgress) * 6.0f;
                return;
            default:
                return;
        }
    }

    @Override
    public void updateScale() {
        this.scale = 1.0f;
    }
}
