/*
 * Configures a particle in one of two behaviours picked by variant. Variant 0 chooses its own
 * start and end positions and angles, eases its motion with an accelerate curve, and keeps scale
 * fixed at 1. Variant 1 leaves scale unreset, keeps the particle unrotated, derives X and Y from
 * mRandom, and refreshes mBound after each move. Any other value falls through to the default
 * branches, which mostly defer to the base class. The overridden hooks set the interpolators, the
 * active-time range and the start and end values. Because variant is final, an instance keeps one
 * behaviour for its whole life.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.internal.measurement.a_2;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Rose2Particle extends Particle {

    /**
     * Drives every switch below. Variant 0 has its own branches. Variant 1 has branches in the X,
     * Y, scale-reset, angle and position hooks. Any other value, such as 2, takes only the default
     * branches.
     */
    public final int variant;

    public Rose2Particle(int[] xRange, int[] yRange, int[] zRange, int variant) {
        super(xRange, yRange, zRange);
        this.variant = variant;
    }

    @Override
    public final void initInterpolator() {
        switch (variant) {
            case 0:
                // One accelerate instance with factor 2 is shared by X, Y, Z and scale, so all
                // four follow the same easing curve. Alpha gets its own trapezoid with bounds 0
                // and 0.9.
                AccelerateInterpolator interpolator2 = new AccelerateInterpolator(2.0f);
                mXInterpolator = interpolator2;
                mYInterpolator = interpolator2;
                mZInterpolator = interpolator2;
                mScaleInterpolator = interpolator2;
                mAlphaInterpolator = new TrapezoidInterpolator(0, 0.9f);
                this.mAngleInterpolator = new LinearInterpolator();
                break;
            default:
                // The default branch does not assign mZInterpolator, so Z keeps whatever
                // interpolator was set before this call.
                LinearInterpolator interpolator1 = new LinearInterpolator();
                mXInterpolator = interpolator1;
                mYInterpolator = interpolator1;
                mScaleInterpolator = interpolator1;
                mAngleInterpolator = interpolator1;
                mAlphaInterpolator = new TrapezoidInterpolator(1 / 8f, 6 / 8f);
                break;
        }
    }

    @Override
    public final void initMaxMinActiveTime() {
        switch (variant) {
            case 0:
                // Variant 0 gets a shorter and wider active-time range, 3000 to 8000. Other
                // variants get 8000 to 16000, since 8000 * 2 = 16000.
                minActiveTime = 3000;
                maxActiveTime = 8000;
                break;
            default:
                minActiveTime = 8000;
                maxActiveTime = 8000 * 2;
                break;
        }
    }

    @Override
    public final boolean needReset() {
        switch (variant) {
            case 0:
                return currentActiveTime > activeTime;
            default:
                return currentActiveTime > activeTime;
        }
    }

    @Override
    public final void resetStartEndAngle() {
        switch (variant) {
            case 0:
                // The two angles are drawn independently in -360..360, so a single life can rotate
                // by up to 720 in either direction. Other variants leave startAngle and endAngle
                // unchanged here.
                startAngle = getRandomValue(-360, 360);
                endAngle = getRandomValue(-360, 360);
                break;
            default:
                break;
        }
    }

    @Override
    public void resetStartEndPosition() {
        switch (variant) {
            case 0:
                // Variant 0 starts left of -0.4 xMax and past yMax (1.2 to 1.3 times), then ends
                // within -0.5 xMax..0 and 0..0.6 yMax. For example, with xMax 100 and yMax 200,
                // startX is in -150..-40, endX in -50..0, startY in 240..260 and endY in 0..120.
                startX = getRandomValue(-xMax * 1.5f, -xMax * 0.4f);
                endX = getRandomValue(-xMax * 0.5f, 0);
                startY = getRandomValue(yMax * 1.2f, yMax * 1.3f);
                endY = getRandomValue(0, yMax * 0.6f);
                break;
            default:
                super.resetStartEndPosition();
                break;
        }
    }

    @Override
    public void resetStartEndScale() {
        switch (variant) {
            // Variant 1 skips the scale reset entirely, so startScale and endScale keep their
            // previous values.
            case 1:
                break;
            default:
                super.resetStartEndScale();
                break;
        }
    }

    @Override
    public void resetStartEndX() {
        switch (variant) {
            case 1:
                // Each end is a separate a_2.a draw on mRandom, scaled by 7/8 of xMax. That makes
                // startX and endX independent of each other.
                startX = a_2.a(mRandom, 2.0f, 1.0f) * xMax * 7 / 8;
                endX = a_2.a(mRandom, 2.0f, 1.0f) * xMax * 7 / 8;
                break;
            default:
                super.resetStartEndX();
                break;
        }
    }

    @Override
    public void resetStartEndY() {
        switch (variant) {
            case 1:
                // startY is built from the current startX, and endY is then built from the startY
                // assigned on the line before. Swapping these two lines would therefore change
                // endY.
                startY = androidx.constraintlayout.core.dsl.a_2.z(a_2.a(mRandom, 2.0f, 1.0f), yMax, 2.0f, startX);
                endY = androidx.constraintlayout.core.dsl.a_2.z(a_2.a(mRandom, 2.0f, 1.0f), yMax, 2.0f, startY);
                break;
            default:
                super.resetStartEndY();
                break;
        }

    }

    @Override
    public final void updateAlpha() {
        // Both branches shape currentProgress through the trapezoid chosen in initInterpolator.
        float alphaProgress = currentProgress;

        switch (variant) {
            case 0:
                alpha = mAlphaInterpolator.getInterpolation(alphaProgress);
                break;
            default:
                alpha = mAlphaInterpolator.getInterpolation(alphaProgress);
                break;
        }
    }

    @Override
    public void updateAngle() {
        switch (variant) {
            case 1:
                // Variant 1 stays unrotated for its whole life, whatever angles were reset.
                angle = 0;
                break;
            default:
                super.updateAngle();
                break;
        }

    }

    @Override
    public void updatePosition() {
        switch (variant) {
            case 1:
                super.updatePosition();
                // Variant 1 moves first, then passes mBound together with the new x and y to
                // getBound.
                getBound(mBound, x, y);
                break;
            default:
                super.updatePosition();
                break;
        }
    }

    private void updateScaleValue() {
    }

    @Override
    public final void updateScale() {
        switch (variant) {
            case 0:
                // Variant 0 pins scale at 1, so its mScaleInterpolator has no effect on the drawn
                // size here.
                scale = 1;
                break;
            default:
                updateScaleValue();
                break;
        }
    }

    private void resetAngleRange() {
    }

    private void resetScaleRange() {
    }
}
