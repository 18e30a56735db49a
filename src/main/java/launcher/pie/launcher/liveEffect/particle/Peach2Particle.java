/*
 * Defines a particle whose behaviour depends on the variant value given to its constructor. Each
 * overridden hook switches on variant, then either sets its own lifetime range, interpolators,
 * start and end values and per-update angle, alpha and scale, or defers to the Particle base.
 * Variant 0 accelerates along its path and spins. Variant 1 moves linearly at a constant 1.5 scale
 * with no rotation. Any other value takes each switch's default branch, which is variant 1's code
 * in some hooks and the base behaviour in others.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.support.v4.media.a_2;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Peach2Particle extends Particle
{

    /**
     * 先慢后快的落英缤纷
     */
    private static final int VARIANT_TYPE_1 = 0;

    /**
     * Second variant: linear motion, angle held at 0, scale held at 1.5.
     */
    private static final int VARIANT_TYPE_2 = 1;

    /**
     * Final and assigned right after super(); the init and reset methods first run on update().
     */
    public final int variant;

    public Peach2Particle( int[] xMs, int[] yMs, int[] zMs, int variant )
    {
        super( xMs, yMs, zMs );
        this.variant = variant;
    }

    @Override
    protected boolean needReset()
    {
        // Both branches reset only once elapsed time is strictly greater than activeTime, so
        // equality does not trigger a reset.
        switch ( variant )
        {
            default:
            case VARIANT_TYPE_1:
                return currentActiveTime > activeTime;
            case VARIANT_TYPE_2:
                return currentActiveTime > activeTime;
        }
    }

    @Override
    protected void initMaxMinActiveTime()
    {
        // Variant 0 gets the 4000–10000 range; variant 1 and any unknown value get 4000–8000.
        switch ( variant )
        {
            case VARIANT_TYPE_1:
                minActiveTime = 4000;
                maxActiveTime = 10000;
                break;
            default:
            case VARIANT_TYPE_2:
                minActiveTime = 4000;
                maxActiveTime = 8000;
                break;
        }
    }

    @Override
    protected void initInterpolator()
    {
        switch ( variant )
        {
            case VARIANT_TYPE_1:
                // With factor 2 the curve is t to the fourth power, so at half the lifetime a
                // particle has covered 0.5^4 = 0.0625 of its X, Y, Z and scale change. One
                // instance can serve all four because getInterpolation depends only on its input.
                AccelerateInterpolator interpolator = new AccelerateInterpolator( 2 );
                mXInterpolator = interpolator;
                mYInterpolator = interpolator;
                mZInterpolator = interpolator;
                mScaleInterpolator = interpolator;
                mAlphaInterpolator = new TrapezoidInterpolator( 0, 0.9f );
                mAngleInterpolator = new LinearInterpolator();
                break;
            default:
            case VARIANT_TYPE_2:
                // One linear instance drives position, scale and angle, so progress maps
                // one-to-one onto each range.
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                mXInterpolator = linearInterpolator;
                mYInterpolator = linearInterpolator;
                mZInterpolator = linearInterpolator;
                mScaleInterpolator = linearInterpolator;
                mAlphaInterpolator = new TrapezoidInterpolator( 0.125f );
                mAngleInterpolator = linearInterpolator;
                break;
        }
    }

    @Override
    protected void resetStartEndPosition()
    {
        switch ( variant )
        {
            case VARIANT_TYPE_1:
                // Variant 0 starts between -1.3·xMax and -xMax and ends between -0.5·xMax and 0,
                // with Y going from 0.7–1.2·yMax down to 0–0.6·yMax.
                startX = getRandomValue( -xMax * 1.3f, -xMax );
                endX = getRandomValue( -xMax * 0.5f, 0 );

                startY = getRandomValue( yMax * 0.7f, yMax * 1.2f );
                endY = getRandomValue( 0, yMax * 0.6f );
                break;
            default:
                super.resetStartEndPosition();
                break;
        }
    }

    @Override
    protected void resetStartEndX()
    {
        switch ( variant )
        {
            case VARIANT_TYPE_2:
                // startX must be assigned first because the a_2.n call that produces endX takes
                // startX as an argument.
                startX = a_2.e( mRandom, 2.0f, 1.0f ) * xMax;
                endX = androidx.appcompat.graphics.drawable.a_2.n( a_2.e( mRandom, 2.0f, 1.0f ), xMax, 2.0f, startX );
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
            case VARIANT_TYPE_2:
                // Same pattern as X: endY is derived from startY, so their order matters.
                startY = a_2.e( mRandom, 2.0f, 1.0f ) * yMax;
                endY = androidx.appcompat.graphics.drawable.a_2.n( a_2.e( mRandom, 2.0f, 1.0f ), yMax, 2.0f, startY );
                break;
            default:
                super.resetStartEndY();
                break;
        }
    }

    @Override
    protected void resetStartEndZ()
    {
        switch ( variant )
        {
            case VARIANT_TYPE_2:
                // endZ copies startZ, so the particle keeps one depth for its whole life, drawn
                // from the lower 80% of zMax.
                startZ = getRandomValue( 0, zMax * 0.8f );
                endZ = startZ;
                break;
            default:
                super.resetStartEndZ();
                break;
        }
    }

    @Override
    protected void resetStartEndScale()
    {
        switch ( variant )
        {
            // Variant 1 leaves the scale bounds untouched because updateScale overwrites scale
            // with a constant 1.5 on every update.
            case VARIANT_TYPE_2:
                break;
            default:
                super.resetStartEndScale();
                break;
        }
    }

    @Override
    protected void resetStartEndAngle()
    {
        switch ( variant )
        {
            // nextFloat returns a value in [0, 1), so endAngle falls in [0, 1800) degrees, up to
            // five turns; for example, 0.37 gives 666 degrees.
            case VARIANT_TYPE_1:
                startAngle = 0;
                endAngle = mRandom.nextFloat() * 360 * 5; // 设置不是一个圆周
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateAngle()
    {
        switch ( variant )
        {
            // Variant 1 never rotates, which is why resetStartEndAngle sets no bounds for it.
            case VARIANT_TYPE_2:
                angle = 0;
                break;
            default:
            case VARIANT_TYPE_1:
                super.updateAngle();
                break;
        }
    }

    @Override
    protected void updateAlpha()
    {
        switch ( variant )
        {
            case VARIANT_TYPE_1:
                alpha = mAlphaInterpolator.getInterpolation( currentProgress );
                break;
            default:
            case VARIANT_TYPE_2:
                alpha = mAlphaInterpolator.getInterpolation( currentProgress );
                break;
        }
    }

    @Override
    protected void updateScale()
    {
        // Both values are constants, so the scale interpolator set in initInterpolator has no
        // effect on scale.
        switch ( variant )
        {
            case VARIANT_TYPE_1:
                scale = 1.0f;
                break;
            default:
            case VARIANT_TYPE_2:
                scale = 1.5f;
                break;
        }
    }

}
