/*
 * Moves a particle from yMax to below -yMax along a Bezier curve defined by two control points.
 * The reset hooks pick the vertical start and end, random X positions and random control points.
 * updatePosition then evaluates the curve at currentProgress instead of interpolating X and Y
 * separately. The reset hooks write into mStart, mEnd and the two control points, so these objects
 * must exist before any reset runs. The particle is recycled once it leaves the range below or to
 * either side.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.internal.measurement.a_2;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;
import launcher.pie.launcher.liveEffect.BezierInterpolator;

public final class SnowflakeParticle extends Particle {
    /**
     * Evaluates the curve between mStart and mEnd. resetStartEndX hands it the refreshed control
     * points on every cycle.
     */
    private BezierInterpolator mBezierInterpolator;

    private PointF mStart;
    private PointF mEnd;

    private PointF mControl1;
    private PointF mControl2;

    public SnowflakeParticle(int[] xRange, int[] yRange, int[] zRange) {
        super(xRange, yRange, zRange);
    }

    @Override
    public final void resetStartEndX() {
        // endX is startX plus a second random draw, so horizontal travel varies per life. This X
        // hook also sets the control points' y values, because resetStartEndY never touches them.
        startX = a_2.a(mRandom, 2.0f, 1.0f) * xMax;
        endX = a_2.a(mRandom, 2.0f, 1.0f) * xMax + startX;
        mStart.x = startX;
        mEnd.x = endX;

        mControl1.x = a_2.a(mRandom, 2.0f, 1.0f) * xMax;
        mControl1.y = a_2.a(mRandom, 2.0f, 1.0f) * yMax;

        mControl2.x = a_2.a(mRandom, 2.0f, 1.0f) * xMax;
        mControl2.y = a_2.a(mRandom, 2.0f, 1.0f) * yMax;
        mBezierInterpolator. resetControlPoint(mControl1, mControl2);
    }

    @Override
    public final void init() {
        super.init();
        // Created after super.init(). mControl1 starts at (-xMax, yMax) and mControl2 at (xMax,
        // -yMax), until resetStartEndX overwrites their coordinates.
        mStart = new PointF();
        mEnd = new PointF();
        mControl1 = new PointF(-xMax, yMax);
        mControl2 = new PointF(xMax, -yMax);
    }

    @Override
    public final void initInterpolator() {
        mXInterpolator = new DecelerateInterpolator();
        mYInterpolator = new LinearInterpolator();

        // Z, scale and angle share one linear instance, while X gets a separate decelerate
        // instance.
        mZInterpolator = mYInterpolator;
        mScaleInterpolator = mYInterpolator;
        mAngleInterpolator = mYInterpolator;
        mBezierInterpolator = new BezierInterpolator(mControl1, mControl2);
        mAlphaInterpolator = new TrapezoidInterpolator(1 / 12f, 1);
    }

    @Override
    public final void initMaxMinActiveTime() {
        minActiveTime = 6000;
        maxActiveTime = 12000;
    }

    @Override
    public final boolean needReset() {
        // Resets once y drops below -yMax or x leaves -xMax..xMax. endY lies below -yMax whenever
        // the texture height is positive.
        return y < -yMax || Math.abs(x) > xMax;
    }

    @Override
    public final void resetStartEndAngle() {
        startAngle = 0;
        endAngle = mRandom.nextFloat() * 720f;
    }

    @Override
    public final void resetStartEndScale() {
        startScale = 1f;
        endScale = 1f;
    }

    @Override
    public final void resetStartEndY() {
        startY = yMax;
        // For example, with yMax 100, texture height 50 and height 1000, endY = -100 -
        // 50*2/1000*100 = -110. That places the end two texture heights, in range units, below
        // -yMax.
        endY = -startY - getTextureHeight() * 2f / height * yMax;

        mStart.y = startY;
        mEnd.y = endY;
    }

    @Override
    public final void resetStartEndZ() {
        // Depth is random in 0..0.8 zMax but equal at both ends, so z stays constant over a life.
        startZ = getRandomValue(0, zMax * 0.8f);
        endZ = startZ;
    }

    @Override
    public final void updateAlpha() {
        float alphaProgress = currentProgress;
        alpha = mAlphaInterpolator.getInterpolation(alphaProgress);
    }

    @Override
    public final void updatePosition() {
        // X and Y come only from the Bezier curve at currentProgress.
        PointF point = mBezierInterpolator.evaluate(currentProgress, mStart, mEnd);
        x = point.x;
        y = point.y;

        // Z is skipped until initInterpolator has assigned mZInterpolator.
        if (mZInterpolator != null) {
            float zValue = mZInterpolator.getInterpolation(currentProgress);
            z = lerp(startZ, endZ, zValue);
        }
    }
}
