/*
 * Drives flower-style particles by overriding Particle's reset and update hooks, with every hook
 * switching on the variant fixed at construction and often deferring to the base class for
 * unhandled cases. In variant 3 (the only variant the second constructor yields) most hooks switch
 * again on the base field type: type 0 pieces spread outward from the centre with a limited width,
 * and type 1 pieces stay at the centre, opaque, fixed-width and turning once. Variant 1 sweeps
 * particles across the view at constant scale and alpha, and variant 2 runs with linear motion, no
 * rotation and a fading alpha.
 */
package launcher.pie.launcher.liveEffect.particle;

import a3.d_2;

import android.view.animation.LinearInterpolator;

import androidx.appcompat.graphics.drawable.a_2;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class FlowerParticle extends Particle {
    // Selects which flower behaviour this particle follows
    public final int variant;

    /**
     * Variant is taken as given; values other than 0 to 3 fall into each hook's default branch,
     * which in several hooks is shared with variant 3.
     */
    public FlowerParticle(int[] shape, int[] bitmaps, int[] distributes, int variant) {
        super(shape, bitmaps, distributes);
        this.variant = variant;
    }
    /**
     * Always variant 3, so per-particle behaviour then depends on type.
     */
    public FlowerParticle(int[] shape, int[] bitmaps, int[] probs, int resId, int[] chars) {
        super(shape, bitmaps, probs, resId, chars, true);
        variant = 3;
    }

    /**
     * Variant 2 compares strictly, so a particle whose elapsed time equals its active time is kept
     * one more check before being reset.
     */
    @Override
    protected final boolean needReset() {
        switch (variant) {
            case 2:
                return currentActiveTime > activeTime;
            case 0:
            case 1:
            default:
                return currentActiveTime >= activeTime;
        }
    }

    @Override
    protected final boolean isSupportProjectionRotation() {
        switch (variant) {
            case 0:
                return true;
            case 1:
            case 2:
            case 3:
            default:
                return (Object) this instanceof CosmosParticle;
        }
    }

    /**
     * Variant 0 draws both projection angles through getRandomValue, with the start bounded by 60
     * and 360 degrees and the end by 0 and 360.
     */
    @Override
    protected final void resetProjectionAngle() {
        switch (variant) {
            case 0:
                startProjectionAngle = getRandomValue(60f, 360f);
                endProjectionAngle = getRandomValue(0f, 360f);
                break;
            case 1:
            case 2:
            case 3:
            default:
                super.resetProjectionAngle();
                break;
        }
    }

    /**
     * In variant 3 only type 1 uses a fixed width, while type 0 uses the min/max limit from
     * isLimitWidth instead.
     */
    @Override
    protected final boolean isFixedWidth() {
        switch (variant) {
            case 3:
                return type == 1;
            case 1:
                return true;
            case 0:
            case 2:
            default:
                return (Object) this instanceof DandelionParticle;
        }
    }

    @Override
    protected final boolean isLimitWidth() {
        switch (variant) {
            case 3:
                return type == 0;
            case 0:
            case 1:
            case 2:
            default:
                return false;
        }
    }

    /**
     * Variant 3 type 1 gets a third of the view width (1080 gives 360), and variant 1 gets a
     * twelfth of the shorter side (1080x1920 gives 90).
     */
    @Override
    protected final void resetFixedWidth() {
        switch (variant) {
            case 3:
                switch (type) {
                    case 1:
                        fixedWidth = (int)(width / 3f);
                        break;
                    case 0:
                    default:
                        break;
                }
                break;
            case 1:
                fixedWidth = (int)(Math.min(width, height) / 12f);
                break;
            case 0:
            case 2:
            default:
                break;
        }
    }

    /**
     * For variant 3 type 0 a width of 1080 gives minWidth 90 and maxWidth 180.
     */
    @Override
    protected final void resetLimitWidth() {
        switch (variant) {
            case 3:
                switch (type) {
                    case 0:
                        minWidth = (int)(width / 12f);
                        maxWidth = (int)(width / 6f);
                        break;
                    case 1:
                    default:
                        break;
                }
                break;
            case 0:
            case 1:
            case 2:
            default:
                break;
        }
    }

    /**
     * Start and end scales are equal in every branch that sets them, so scale stays constant over
     * a particle's life; variants 1 and 2 leave both values unchanged.
     */
    @Override
    protected final void resetStartEndScale() {
        switch (variant) {
            case 0:
                startScale = endScale = d_2.o(mRandom, 0.7f, 0.3f);
                break;
            case 3:
            default:
                switch (type) {
                    case 0:
                        endScale = d_2.o(mRandom, 0.3f, 0.2f);
                        startScale = endScale;
                        break;
                    case 1:
                        endScale = 1.0f;
                        startScale = endScale;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
            case 2:
                break;
        }
    }

    /**
     * Variant 3 type 0 ends anywhere in [-720, 720) degrees (nextFloat 0.75 gives 360), type 1
     * makes one full -360 turn, variant 1 ends in [0, 1800), and variant 2 keeps the previous
     * angles.
     */
    @Override
    protected final void resetStartEndAngle() {
        switch (variant) {
            case 3:
            default:
                switch (type) {
                    case 0:
                        startAngle = 0f;
                        endAngle = (mRandom.nextFloat() * 2 - 1) * 720;
                        break;
                    case 1:
                        startAngle = 0;
                        endAngle = -360f;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                startAngle = 0;
                endAngle = mRandom.nextFloat() * 360 * 5;
                break;
            case 2:
                break;
            case 0:
                super.resetStartEndAngle();
                break;
        }
    }

    /**
     * The 1.2 factor lets variant 0 start and end up to 20% beyond xMax on either side; a random
     * value of 0.5 gives 0.6 * xMax.
     */
    @Override
    protected final void resetStartEndX() {
        switch (variant) {
            case 0:
                startX = getRandomValue(-1f, 1f) * 1.2f * xMax;
                endX = getRandomValue(-1f, 1f) * 1.2f * xMax;
                break;
            case 2:
                startX = d_2.e(mRandom, 2f, 1) * xMax * 7 / 8f;
                endX = d_2.e(mRandom, 2f, 1) * xMax * 7 / 8f;
                break;
            case 1:
            case 3:
            default:
                super.resetStartEndX();
                break;
        }
    }

    /**
     * Variant 2 feeds the current startX into startY, then the freshly computed startY into endY,
     * so the X values from resetStartEndX feed into Y here.
     */
    @Override
    protected final void resetStartEndY() {
        switch (variant) {
            case 0:
                startY = getRandomValue(-1f, 1f) * 1.2f * yMax;
                endY = getRandomValue(-1f, 1f) * 1.2f * yMax;
                break;
            case 2:
                startY = a_2.h(d_2.e(mRandom, 2f, 1), yMax, 2f, startX);
                endY = a_2.h(d_2.e(mRandom, 2f, 1), yMax, 2f, startY);
                break;
            case 1:
            case 3:
            default:
                super.resetStartEndY();
                break;
        }
    }

    /**
     * Variant 3 type 0 starts at the origin and flies out along a random direction; the local
     * startAngle is in radians and does not touch the startAngle field.
     */
    @Override
    protected final void resetStartEndPosition() {
        switch (variant) {
            case 3:
                switch (type) {
                    case 0:
                        startX = 0f;
                        startY = 0f;
                        float startAngle = (float)(mRandom.nextFloat() * 360 * Math.PI / 180);
                        // Travel distance grows with startScale, so scale must already be reset;
                        // xMax 3, yMax 4 and startScale 0.4 give 5 * 0.4 * 1.5 = 3, and a
                        // 90-degree direction puts the end at (3, about 0).
                        float distance = (float)Math.hypot(xMax, yMax) * startScale * 1.5f;
                        endX = startX + (float)(Math.sin(startAngle) * distance);
                        endY = startY + (float)(Math.cos(startAngle) * distance);
                        break;
                    // Type 1 pins both ends at the origin; other types in variant 3 keep their
                    // previous positions.
                    case 1:
                        endX = startX = startY = endY = 0f;
                    }
                break;
            // Variant 1 starts 10 to 20% beyond -xMax within the middle half of the height, then a
            // coin flip ends it either 10% past +xMax or 10% past +yMax.
            case 1:
                startX = getRandomValue(-1.2f * xMax, -1.1f * xMax);
                startY = getRandomValue(-yMax / 4f, yMax / 4f);
                if (mRandom.nextBoolean()) {
                    endX = 1.1f * xMax;
                    endY = a_2.h(mRandom.nextFloat(), yMax, 4f, yMax * 3f / 4f);
                } else {
                    endX = a_2.h(mRandom.nextFloat(), xMax, 4f, xMax * 3f / 4f);
                    endY = 1.1f * yMax;
                }
                break;
            case 2:
            case 0:
            default:
                super.resetStartEndPosition();
                break;
        }
    }

    @Override
    protected final void initInterpolator() {
        switch (variant) {
            case 0:
                super.initInterpolator();
                mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
                break;
            case 1:
                // One LinearInterpolator instance is shared by all four channels; no alpha
                // interpolator is set because updateAlpha keeps variant 1 fully opaque.
                mXInterpolator = mYInterpolator = mScaleInterpolator = mAngleInterpolator = new LinearInterpolator();
                break;
            case 2:
                mXInterpolator = mYInterpolator = mScaleInterpolator = mAngleInterpolator = new LinearInterpolator();
                mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 0.75f);
                break;
            case 3:
            default:
                super.initInterpolator();
                mAlphaInterpolator = new TrapezoidInterpolator(0f, 0.125f);
                break;
        }
    }

    /**
     * Variant 3 type 1 always lives exactly 20000; other variant 3 types keep whatever limits they
     * already had.
     */
    @Override
    protected final void initMaxMinActiveTime() {
        switch (variant) {
            case 3:
            default:
                switch (type) {
                    case 1:
                        minActiveTime = maxActiveTime = 20000;
                        break;
                    case 0:
                        minActiveTime = 8000;
                        maxActiveTime = 16000;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                minActiveTime = 10000;
                maxActiveTime = 18000;
                break;
            case 2:
                minActiveTime = 8000;
                maxActiveTime = 16000;
                break;
            case 0:
                minActiveTime = 5000;
                maxActiveTime = 10000;
                break;
        }
    }

    @Override
    protected final void updatePosition() {
        switch (variant) {
            // After the base moves the particle, mBound is recomputed from the new x and y so the
            // bound follows it.
            case 2:
                super.updatePosition();
                getBound(mBound, x, y);
                break;
            case 0:
            default:
                super.updatePosition();
                break;
        }
    }

    /**
     * Variant 1 pins scale at 1, and variant 2 skips the per-update scale change entirely.
     */
    @Override
    protected final void updateScale() {
        switch (variant) {
            case 1:
                scale = 1.0f;
                break;
            case 2:
                break;
            default:
                super.updateScale();
                break;
        }
    }

    /**
     * Alpha follows the trapezoid curve over currentProgress for variants 0 and 2 and variant 3
     * type 0; variant 1 and variant 3 type 1 stay at 1, and other variant 3 types are left as they
     * are.
     */
    @Override
    protected final void updateAlpha() {
        switch (variant) {
            case 1:
                alpha = 1.0f;
                break;
            case 0:
                alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                break;
            case 2:
                alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                break;
            case 3:
            default:
                switch (type) {
                    case 0:
                        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                        break;
                    case 1:
                        alpha = 1;
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    protected final void updateAngle() {
        switch (variant) {
            // Variant 2 particles never rotate in the view plane.
            case 2:
                angle = 0;
                break;
            case 1:
            case 0:
            default:
                super.updateAngle();
                break;
        }
    }
}
