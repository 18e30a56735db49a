/*
 * Moves a snow particle from the top (y = yMax) to the bottom (y = -yMax) along a Bezier path
 * through two control points, which are randomised on each reset along with the horizontal ends.
 * The PointF fields mirror the start and end coordinates so that updateXY can evaluate the curve
 * instead of the X and Y interpolators. Alpha follows a trapezoid curve over progress, and the
 * angle runs toward a random end value.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.BezierInterpolator;
import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Snow2Particle extends Particle {
	private BezierInterpolator mBezierInterpolator;
	private PointF mControl1, mControl2;
	private PointF mStart, mEnd;

	protected Snow2Particle(float maxScale, int[] textureWidth, int[] textureHeight, int[] textureIds) {
		super(maxScale, textureWidth, textureHeight, textureIds);
	}
	
	@Override
	protected void init() {
		super.init();
		mStart = new PointF();
		mEnd = new PointF();
		mControl1 = new PointF(-xMax, yMax);
		mControl2 = new PointF(xMax, -yMax);
	}
	
	@Override
	protected void initInterpolator() {
		mXInterpolator = new DecelerateInterpolator();
		mYInterpolator = new LinearInterpolator();
		mScaleInterpolator = mYInterpolator;
		mAngleInterpolator = mYInterpolator;
		mBezierInterpolator = new BezierInterpolator(mControl1, mControl2);
		mAlphaInterpolator = new TrapezoidInterpolator((float) 7 / 84, 1.0F);
	}
	
	@Override
	protected void initMaxMinActiveTime() {
		minActiveTime = 6000;
		maxActiveTime = 12000;
	}
	
	@Override
	protected boolean needReset() {
		// A particle resets once it falls below the bottom or strays past either side, so a path
		// bending outward ends early.
		return y < -yMax
				|| Math.abs(x) > xMax;
	}
	
	@Override
	protected void resetStartEndX() {
		startX = (mRandom.nextFloat() * 2 - 1) * xMax;
		// Example: startX = 0.5 xMax plus an offset of 0.8 xMax gives endX = 1.3 xMax, outside the
		// view, so needReset fires before progress reaches 1.
		endX = startX + (mRandom.nextFloat() * 2 - 1) * xMax;
		mStart.x = startX;
		mEnd.x = endX;
		// Control points land anywhere in the ±xMax by ±yMax box and only take effect once pushed
		// into the interpolator below.
		mControl1.x = (mRandom.nextFloat() * 2 - 1) * xMax;
		mControl1.y = (mRandom.nextFloat() * 2 - 1) * yMax;
		mControl2.x = (mRandom.nextFloat() * 2 - 1) * xMax;
		mControl2.y = (mRandom.nextFloat() * 2 - 1) * yMax;
		mBezierInterpolator.resetControlPoint(mControl1, mControl2);
	}
	
	@Override
	protected void resetStartEndY() {
		startY = yMax;
		endY = -yMax;
		// These are kept in step with startY and endY because updateXY reads only mStart and mEnd.
		mStart.y = startY;
		mEnd.y = endY;
	}
	
	@Override
	protected void resetStartEndScale() {
		startScale = endScale = 1;
	}
	
	@Override
	protected void updateXY() {
		PointF point = mBezierInterpolator.evaluate(currentProgress, mStart, mEnd);
		x = point.x;
		y = point.y;
	}
	
	@Override
	protected void resetStartEndAngle() {
		startAngle = 0;
		// The end angle allows up to two full turns.
		endAngle = mRandom.nextFloat() * 720;
	}

	@Override
	protected void updateAlpha() {
		alpha = mAlphaInterpolator.getInterpolation(currentProgress);
	}
}
