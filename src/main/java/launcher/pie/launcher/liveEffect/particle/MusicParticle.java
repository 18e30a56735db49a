/*
 * Moves a particle across the view from left to right over a life of 10 to 30 seconds, while its
 * height, tilt and scale swing on sine waves. The base update loop calls the reset methods at the
 * start of each life and the update methods on every frame.
 */
package launcher.pie.launcher.liveEffect.particle;

import unnamed.IntrinsicsHelper;
import unnamed.MiscUtils;

public final class MusicParticle extends Particle {

	public MusicParticle(int[] texHandle, int[] texWidth, int[] texHeight) {
		super(texHandle, texWidth, texHeight);
	}

	@Override
	public final boolean needReset() {
		// Elapsed time must be strictly greater than activeTime before the base update starts a
		// new life; being equal does not count.
		if (currentActiveTime > activeTime) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean isSupportProjectionRotation() {
		return false;
	}

	@Override
	public final void initMaxMinActiveTime() {
		maxActiveTime = 30 * 1000;
		minActiveTime = 10 * 1000;
	}

	@Override
	public final void resetAxis() {
		axisX = 0.5f;
		axisY = 0.0f;
		axisZ = 1.0f;
	}

	@Override
	public final void resetStartEndAngle() {
		startAngle = 30.0f * mRandom.nextFloat();
		endAngle = -30.0f * mRandom.nextFloat();
		// The angle is centred on zero, not on startAngle. It swings within plus or minus the
		// start-to-end gap, which can reach 60 degrees (30 minus -30). wAngle is 2π times a random
		// factor, so wAngle * currentProgress is the sine phase reached at that point in the life.
		wAngle = (float)(6.283185307179586d * IntrinsicsHelper.randomScaled(mRandom, 3.0f, 1.0f));
	}

	@Override
	public final void resetStartEndScale() {
		startScale = 0.9f;
		endScale = 1.1f;
		// With fixed ends, distanceScale is always 0.2, so updateScale keeps the scale between 0.7
		// and 1.1.
		wScale = (float)(6.283185307179586d * IntrinsicsHelper.randomScaled(mRandom, 2.0f, 0.5f));
	}

	@Override
	public final void resetStartEndX() {
		// Both ends lie 10% beyond ±xMax, so the sweep begins and ends past the horizontal extent.
		startX = -xMax * 1.1f;
		endX = xMax * 1.1f;
	}

	@Override
	public final void resetStartEndY() {
		startY = yMax * MiscUtils.randomOffset(mRandom, 2.0f, 1.0f);
		// endY only sets the wave height. distanceY reaches at most 0.2 * yMax, and updatePosition
		// bobs around startY instead of moving toward endY.
		endY = startY + 0.2f * mRandom.nextFloat() * yMax;
		wY = (float)(6.283185307179586d * IntrinsicsHelper.randomScaled(mRandom, 2.0f, 0.25f));
	}

	@Override
	public final void resetStartEndZ() {
		startZ = getRandomValue(0.0f, zMax * 0.8f);
		endZ = startZ;
	}

	@Override
	public final void updateAlpha() {
		alpha = 1.0f;
	}

	private float wAngle;
	@Override
	public final void updateAngle() {
		angle = (float) (Math.abs(distanceAngle) * Math.sin(wAngle * currentProgress));
	}

	private float wY;
	@Override
	public final void updatePosition() {
		// This local alpha shadows the field, so the particle's opacity is not changed here.
		float alpha = mXInterpolator.getInterpolation(currentProgress);
		if (startX < endX) {
			x = startX + alpha * distanceX;
		} else {
			x = startX - alpha * distanceX;
		}
		
		// For example, with distanceY 0.1 and a phase of π/2, y = startY + 0.1.
		y = startY + (float) (Math.abs(distanceY) * Math.sin(wY * currentProgress));
		if (mZInterpolator != null) {
			alpha = mZInterpolator.getInterpolation(currentProgress);
			z = lerp(startZ, endZ, alpha);
		}
	}

	private float wScale;
	@Override
	public final void updateScale() {
		scale = startScale + (float) (Math.abs(distanceScale) * Math.sin(wScale * currentProgress));
	}

}
