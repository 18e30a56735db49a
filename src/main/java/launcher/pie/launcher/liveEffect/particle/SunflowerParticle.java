/*
 * Sunflower particle whose behaviour is fixed by the constructor used. The five-argument
 * constructor selects variant 0, whose hooks branch again on the inherited type field. The
 * three-argument constructor selects variant 1. In variant 0, type 1 keeps a fixed width at the
 * origin, at scale 1, fully opaque, turning once backwards over a constant 20000 lifetime. Type 0
 * limits its width, picks a random constant scale and flies out from the origin in a random
 * direction, spinning and fading. Variant 1 moves linearly between random points without rotation
 * and refreshes mBound after every position update.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import androidx.appcompat.graphics.drawable.a_2;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

/**
 * 向日葵粒子
 */
public final class SunflowerParticle extends Particle
{

    /**
     * Selected by the five-argument constructor; most hooks then split on type 0 versus type 1,
     * and other type values mostly leave fields unchanged.
     */
    private static final int LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH = 0;

    /**
     * Selected by the three-argument constructor; unknown values would also reach this branch
     * through the shared default labels.
     */
    private static final int LAYER_TYPE_FROM_BOTTOM_TO_TOP = 1;

    /**
     * Set exactly once in each constructor and read by every overridden hook to pick its branch.
     */
    public final int variant;


    public SunflowerParticle( int[] xMs, int[] yMs, int[] zMs, int widthPercent,
            int[] layerTypeAndIntensity )
    {
        super( xMs, yMs, zMs, widthPercent, layerTypeAndIntensity, true );
        variant = LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH;
    }

    public SunflowerParticle( int[] xMs, int[] yMs, int[] zMs )
    {
        super( xMs, yMs, zMs );
        variant = LAYER_TYPE_FROM_BOTTOM_TO_TOP;
    }

    @Override
    protected boolean needReset()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                // Variant 0 resets as soon as elapsed time reaches activeTime, while variant 1
                // waits until it is strictly greater.
                return currentActiveTime >= activeTime;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                return currentActiveTime > activeTime;
        }
    }

    @Override
    protected void initMaxMinActiveTime()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                // Type 1 uses equal bounds, so every lifetime is exactly 20000. Type 0 gets
                // 8000–16000. Any other type leaves both bounds as they were.
                switch ( type )
                {
                    case 1:
                        minActiveTime = 20000;
                        maxActiveTime = 20000;
                        break;
                    case 0:
                        minActiveTime = 8000;
                        maxActiveTime = 16000;
                        break;
                    default:
                        break;
                }
                break;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                minActiveTime = 8000;
                maxActiveTime = 16000;
                break;
        }
    }

    @Override
    protected void initInterpolator()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                super.initInterpolator();
                // Assigned after super.initInterpolator(), so this trapezoid replaces whatever the
                // base left in mAlphaInterpolator.
                mAlphaInterpolator = new TrapezoidInterpolator( 0, 0.125f );
                break;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                // A single linear instance drives X, Y, scale and angle for variant 1.
                // mZInterpolator is not assigned in this branch.
                LinearInterpolator interpolator = new LinearInterpolator();
                mXInterpolator = interpolator;
                mYInterpolator = interpolator;
                mScaleInterpolator = interpolator;
                mAngleInterpolator = interpolator;
                mAlphaInterpolator = new TrapezoidInterpolator( 0.125f, 0.75f );
                break;
        }
    }

    @Override
    protected boolean isFixedWidth()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                // Fixed width applies only to type 1 and pairs with resetFixedWidth below.
                return type == 1;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                return (Object) this instanceof DandelionParticle;
        }
    }

    @Override
    protected boolean isLimitWidth()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                // Width limits apply only to type 0 and pair with resetLimitWidth below.
                return type == 0;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                return false;
        }
    }

    @Override
    protected void resetFixedWidth()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                if ( type == 1 )
                {
                    // The result is truncated to an int; for example, a width of 1080 gives a
                    // fixedWidth of 360.
                    fixedWidth = (int) ( width / 3.0f );
                }
                break;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                break;
        }
    }

    @Override
    protected void resetLimitWidth()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                if ( type == 0 )
                {
                    // With a width of 1080 this gives a maxWidth of 180 and a minWidth of 90, each
                    // truncated to an int.
                    maxWidth = (int) ( width / 6.0f );
                    minWidth = (int) ( width / 12.0f );
                }
                break;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                break;
        }
    }

    @Override
    protected void resetStartEndScale()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                switch ( type )
                {
                    case 1:
                        // Type 1 keeps scale at exactly 1 for its whole life.
                        endScale = 1;
                        startScale = 1;
                        break;
                    case 0:
                        endScale = a_2.f( mRandom, 0.3f, 0.2f );
                        // Start and end are equal, so the randomly drawn scale stays constant.
                        // resetStartEndPosition reads startScale, so the flight distance depends
                        // on this value.
                        startScale = endScale;
                        break;
                    default:
                        break;
                }
                break;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                break;
        }
    }

    @Override
    protected void resetStartEndPosition()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                switch ( type )
                {
                    case 0:
                        // 从中心向随机方向飞出
                        startX = 0;
                        startY = 0;

                        // A uniform angle in degrees from [0, 360) is converted to radians, giving
                        // [0, 2π).
                        float angle = (float) ( 360 * mRandom.nextFloat() * Math.PI / 180 );

                        // With xMax 540, yMax 960 and startScale 0.3: hypot is about 1101.4, times
                        // 0.3 times 1.5 gives about 495.7.
                        float diameter = (float) Math.hypot( xMax, yMax ) * startScale * 1.5f;

                        // X uses sin and Y uses cos, so an angle of 0 sends the particle along +Y;
                        // for example, π/2 gives endX = diameter and endY = 0.
                        endX = startX + (float) ( diameter * Math.sin( angle ) );
                        endY = startY + (float) ( diameter * Math.cos( angle ) );
                        break;
                    case 1:
                        // Type 1 stays pinned at the origin.
                        startY = endY = 0;
                        startX = endX = 0;
                        break;
                }
                break;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                super.resetStartEndPosition();
                break;
        }
    }

    @Override
    protected void resetStartEndAngle()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                switch ( type )
                {
                    case 0:
                        startAngle = 0;
                        // The range is [-720, 720) degrees, up to two turns either way; for
                        // example, nextFloat 0.25 gives (0.5 − 1) × 720 = −360.
                        endAngle =
                                ( mRandom.nextFloat() * 2 - 1 ) * 2 * 360;
                        break;
                    case 1:
                        startAngle = 0;
                        // One full backwards turn spread over the fixed 20000 lifetime.
                        endAngle = -360;
                        break;
                }
                break;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                break;
        }
    }

    @Override
    protected void resetStartEndX()
    {
        switch ( variant )
        {
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
                // Only variant 1 overrides X; both ends are scaled by 7/8 of xMax.
                startX = android.support.v4.media.a_2.e( mRandom, 2.0f, 1.0f ) * xMax * 7.0f / 8.0f;
                endX = android.support.v4.media.a_2.e( mRandom, 2.0f, 1.0f ) * xMax * 7.0f / 8.0f;
                break;
            default:
                super.resetStartEndX();
                break;
        }
    }

    @Override
    protected void resetStartEndY()
    {
        switch ( variant )
        {
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
                startY = a_2.n( android.support.v4.media.a_2.e( mRandom, 2.0f, 1.0f ), yMax, 2.0f, startX );
                // endY is derived from startY, so startY must be assigned first.
                endY = a_2.n( android.support.v4.media.a_2.e( mRandom, 2.0f, 1.0f ), yMax, 2.0f, startY );
                break;
            default:
                super.resetStartEndY();
                break;
        }
    }

    @Override
    protected void updatePosition()
    {
        switch ( variant )
        {
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
                super.updatePosition();
                // getBound runs after super.updatePosition(), so mBound is computed from this
                // update's x and y.
                getBound( mBound, x, y );
                break;
            default:
                super.updatePosition();
                break;
        }
    }

    @Override
    protected void updateScale()
    {
        switch ( variant )
        {
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
                // Variant 1 skips scale updates, so scale keeps whatever value it already had.
                break;
            default:
                super.updateScale();
                break;
        }
    }

    @Override
    protected void updateAngle()
    {
        switch ( variant )
        {
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
                angle = 0;
                break;
            default:
                super.updateAngle();
                break;
        }
    }

    @Override
    protected void updateAlpha()
    {
        switch ( variant )
        {
            case LAYER_TYPE_BITMAP_BITMAP_CLIP_AND_TWO_LINEAR_WIDTH:
                switch ( type )
                {
                    case 1:
                        // Type 1 stays fully opaque; type 0 follows the trapezoid alpha over its
                        // progress; other types leave alpha unchanged.
                        alpha = 1;
                        break;
                    case 0:
                        alpha = mAlphaInterpolator.getInterpolation( currentProgress );
                        break;
                    default:
                        break;
                }
                break;
            case LAYER_TYPE_FROM_BOTTOM_TO_TOP:
            default:
                alpha = mAlphaInterpolator.getInterpolation( currentProgress );
                break;
        }
    }

}
