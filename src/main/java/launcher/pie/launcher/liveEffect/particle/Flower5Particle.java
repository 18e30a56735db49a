/*
 * Moves one particle along a cubic Bézier path from the yMax edge to the -yMax edge. The path uses
 * random start, end and control points, with trapezoid-faded alpha and scale 1. The reset hooks
 * rebuild the shared PointF fields, and updateXY evaluates the curve at the current progress. The
 * particle is also reset early once it leaves the horizontal bounds or passes -yMax.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.BezierInterpolator;
import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Flower5Particle extends Particle {

    /**
     * Holds the curve's control points, while mStart and mEnd hold the endpoints passed to
     * evaluate on each update.
     */
    private BezierInterpolator mBezierInterpolator;
    private PointF mControl1;
    private PointF mControl2;
    private PointF mStart;
    private PointF mEnd;

    protected Flower5Particle(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange) {
        super(maxSpeed, sizeRange, angleRange, alphaRange);
    }

    @Override
    protected boolean needReset() {
        // endX may lie beyond ±xMax, so the particle can be reset before its progress completes.
        // For example, startX = 0.8 xMax plus 0.5 xMax gives 1.3 xMax.
        return y < -yMax || Math.abs(x) > xMax;
    }

    @Override
    protected void updateAlpha() {
        alpha = mAlphaInterpolator.getInterpolation(currentProgress);
    }

    @Override
    protected void updateXY() {
        // The Bézier result replaces the base X/Y interpolation entirely, so mXInterpolator and
        // mYInterpolator do not shape the path here.
        PointF point = mBezierInterpolator.evaluate(currentProgress, mStart, mEnd);
        x = point.x;
        y = point.y;
    }

    @Override
    protected void resetStartEndX() {
        startX = xMax * (2 * mRandom.nextFloat() - 1);
        endX = startX + xMax * (2 * mRandom.nextFloat() - 1);
        mStart.x = startX;
        mEnd.x = endX;
        // Both control points are drawn anywhere in [-xMax, xMax) × [-yMax, yMax). They are
        // mutated in place and then handed to the interpolator again.
        mControl1.x = xMax * (2 * mRandom.nextFloat() - 1);
        mControl1.y = yMax * (2 * mRandom.nextFloat() - 1);
        mControl2.x = xMax * (2 * mRandom.nextFloat() - 1);
        mControl2.y = yMax * (2 * mRandom.nextFloat() - 1);
        mBezierInterpolator.resetControlPoint(mControl1, mControl2);
    }

    @Override
    protected void resetStartEndY() {
        startY = yMax;
        endY = -yMax;
        mStart.y = startY;
        mEnd.y = endY;
    }

    @Override
    protected void resetStartEndScale() {
        startScale = endScale = 1;
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        endAngle = 360 * 2 * mRandom.nextFloat();
    }

    @Override
    protected void init() {
        super.init();
        mStart = new PointF();
        mEnd = new PointF();
        // The initial control points span opposite corners until the first reset randomises them.
        mControl1 = new PointF(-xMax, yMax);
        mControl2 = new PointF(xMax, -yMax);
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new DecelerateInterpolator();
        mYInterpolator = new LinearInterpolator();
        // The three properties share one LinearInterpolator. It holds no per-call state, so
        // sharing it is equivalent to separate instances.
        mScaleInterpolator = mYInterpolator;
        mAngleInterpolator = mYInterpolator;
        mBezierInterpolator = new BezierInterpolator(mControl1, mControl2);
        mAlphaInterpolator = new TrapezoidInterpolator((1f / 12f), 1);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 1000 * 8;
        maxActiveTime = 1000 * 16;
    }
}
