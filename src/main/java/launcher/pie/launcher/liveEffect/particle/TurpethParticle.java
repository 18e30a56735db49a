/*
 * Drives turpeth particles in one of two behaviours chosen by which constructor is used, with
 * every hook switching on that variant. Variant 0 gives static decorations: each type from 0 to 6
 * is pinned near a view corner, offset by its texture size, with its own fixed width; particles
 * are never reset, stay opaque at scale 1, and types 2 to 6 spin slowly. Variant 1 moves particles
 * from the +yMax edge to beyond the -yMax edge with random horizontal placement and rotation about
 * a random diagonal axis, fading by a trapezoid alpha curve, and resets them when their active
 * time runs out.
 */
package launcher.pie.launcher.liveEffect.particle;

import a3.d_2;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.graphics.drawable.a_2;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class TurpethParticle extends Particle {
    // Selects which turpeth behaviour this particle follows
    public final int variant;

    /**
     * Always variant 0, the pinned decoration behaviour.
     */
    public TurpethParticle(int[] shape, int[] bitmaps, int[] probs, int resId, int[] chars) {
        super(shape, bitmaps, probs, resId, chars, true);
        variant = 0;
    }
    /**
     * Always variant 1, the moving behaviour.
     */
    public TurpethParticle(int[] shape, int[] bitmaps, int[] distributes) {
        super(shape, bitmaps, distributes);
        variant = 1;
    }

    @Override
    protected final boolean isFixedWidth() {
        switch (variant) {
            case 0:
                return true;
            default:
                return (Object) this instanceof DandelionParticle;
        }
    }

    /**
     * Widths derive from the shorter view side; for 1080x1920, type 0 gets 540, type 1 gets 469,
     * types 2 and 5 get 135, types 3 and 6 get 166, type 4 gets 127, and other types keep their
     * previous fixedWidth.
     */
    @Override
    protected final void resetFixedWidth() {
        switch (variant) {
            case 0:
                switch (type) {
                    case 0:
                        fixedWidth = (int)(Math.min(width, height) / 2f);
                        break;
                    case 1:
                        fixedWidth = (int)(Math.min(width, height) / 2.3f);
                        break;
                    case 2:
                    case 5:
                        fixedWidth = (int)(Math.min(width, height) / 8f);
                        break;
                    case 3:
                    case 6:
                        fixedWidth = (int)(Math.min(width, height) / 6.5f);
                        break;
                    case 4:
                        fixedWidth = (int)(Math.min(width, height) / 8.5f);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected final void initInterpolator() {
        switch (variant) {
            case 1:
                mXInterpolator = new LinearInterpolator();
                mYInterpolator = new LinearInterpolator();
                mScaleInterpolator = new AccelerateDecelerateInterpolator();
                mAngleInterpolator = new LinearInterpolator();
                mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 1f);
                break;
            default:
                super.initInterpolator();
        }
    }

    @Override
    protected final void initMaxMinActiveTime() {
        switch (variant) {
            case 1:
                minActiveTime = 10000;
                maxActiveTime = 20000;
                break;
            default:
                super.initMaxMinActiveTime();
                break;
        }
    }

    @Override
    protected final void resetStartEndAngle() {
        switch (variant) {
            case 1:
                startAngle = 0;
                endAngle = 360 * (mRandom.nextFloat() * 2 - 1);
                break;
            default:
                super.resetStartEndAngle();
                break;
        }
    }

    /**
     * Variant 1 computes endX from a fresh random value and the just-set startX, so startX has to
     * be assigned first.
     */
    @Override
    protected final void resetStartEndX() {
        switch (variant) {
            case 1:
                startX = d_2.e(mRandom, 2f, 1) * xMax * 7 / 8f;
                endX = a_2.h(d_2.e(mRandom, 2f, 1), xMax, 6f, startX);
                break;
            default:
                super.resetStartEndX();
                break;
        }
    }

    /**
     * Variant 1 travels the full height and continues 20% past the far edge, so the particle is
     * off screen by the time it ends.
     */
    @Override
    protected final void resetStartEndY() {
        switch (variant) {
            case 1:
                startY = yMax;
                endY = -yMax * 1.2f;
                break;
            default:
                super.resetStartEndY();
        }
    }

    @Override
    protected final void resetStartEndScale() {
        switch (variant) {
            case 1:
                startScale = endScale = 1;
                break;
            default:
                super.resetStartEndScale();
                break;
        }
    }

    /**
     * Variant 0 particles are never reset, so their initial placement lasts for as long as they
     * exist.
     */
    @Override
    protected final boolean needReset() {
        switch (variant) {
            case 0:
                return false;
            case 1:
            default:
                return currentActiveTime >= activeTime;
        }
    }

    /**
     * Variant 1 rotates about one of four diagonals in the x-y plane, each sign chosen by a coin
     * flip.
     */
    @Override
    protected final void resetAxis() {
        switch (variant) {
            case 1:
                axisX = mRandom.nextBoolean() ? 1f : -1f;
                axisY = mRandom.nextBoolean() ? 1f : -1f;
                axisZ = 0;
                break;
            default:
                super.resetAxis();
                break;
        }
    }

    /**
     * Each variant 0 type is anchored to a corner and pulled inward by its texture size relative
     * to the view; the float factor forces float division.
     */
    @Override
    protected final void updatePosition() {
        switch (variant) {
            case 0:
                switch (type) {
                    case 1:
                        // For types 0 and 1 a texture half the view width gives an x offset of 0.5
                        // * 7/8 = 0.4375 xMax from the corner.
                        x = -xMax + (getTextureWidth() * 1f / width) * xMax * 7 / 8f;
                        y = -yMax + (getTextureHeight() * 1f / height) * yMax;
                        break;
                    case 0:
                        x = xMax - (getTextureWidth() * 1f / width) * xMax * 7 / 8f;
                        y = yMax - (getTextureHeight() * 1f / height) * yMax;
                        break;
                    case 2:
                        x = xMax - (getTextureWidth() * 1.5f / width) * xMax;
                        y = yMax - (getTextureHeight() * 3f / height) * yMax;
                        break;
                    case 3:
                        x = xMax - (getTextureWidth() * 1.2f / width) * xMax;
                        y = yMax - (getTextureHeight() * 4f / height) * yMax;
                        break;
                    case 4:
                        x = xMax - (getTextureWidth() * 3.5f / width) * xMax;
                        y = yMax - (getTextureHeight() * 1.5f / height) * yMax;
                        break;
                    case 5:
                        x = -xMax + (getTextureWidth() * 0.8f / width) * xMax;
                        y = -yMax + (getTextureHeight() * 3f / height) * yMax;
                        break;
                    case 6:
                        x = -xMax + (getTextureWidth() * 1f / width) * xMax;
                        y = -yMax + (getTextureHeight() * 1.2f / height) * yMax;
                        break;
                }
                break;
            case 1:
            default:
                super.updatePosition();
                getBound(mBound, x, y);
                break;
        }
    }

    /**
     * Variant 0 spins half a degree per update in a random direction; variant 1 leaves speedAngle
     * as it is.
     */
    @Override
    protected final void resetSpeedAngle() {
        switch (variant) {
            case 0:
                speedAngle = mRandom.nextBoolean() ? 0.5f : -0.5f;
                break;
            default:
                break;
        }
    }

    @Override
    protected final void updateAlpha() {
        switch (variant) {
            case 1:
                alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                break;
            default:
                alpha = 1f;
                break;
        }
    }

    /**
     * Angle wraps to 0 once its magnitude passes 360, so at 0.5 per update from 0, step 721
     * reaches 360.5 and resets, and negative spins wrap the same way.
     */
    @Override
    protected final void updateAngle() {
        switch (variant) {
            case 0:
                switch (type) {
                    case 0:
                    case 1:
                        angle = 0;
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        angle += speedAngle;
                        if (Math.abs(angle) > 360) {
                            angle = 0;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                super.updateAngle();
                break;
        }
    }

    /**
     * Variant 0 holds scale at 1; variant 1 leaves scale untouched here.
     */
    @Override
    protected final void updateScale() {
        switch (variant) {
            case 0:
                scale = 1.0f;
                break;
            default:
                break;
        }
    }
}
