/*
 * Drives a leaf particle in one of three modes picked by type. Mode 0 stays at a fixed spot near
 * the (xMax, yMax) corner and swings. Mode 1 swings at that spot for the first half of its life,
 * then tumbles to a random point past the left edge. Mode 2 sits still and unrotated at a larger
 * fixed width. Every mode lives for a fixed active time at full alpha and scale.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.Interpolator;

import launcher.pie.launcher.liveEffect.PolylineInterpolator;

public final class LeavesParticle extends Particle {
	private Interpolator mSwingInterpolator;
	
	protected LeavesParticle(float maxScale, int[] textureWidth,
			int[] textureHeight, int[] textureIds, int type, int[] textureType) {
		super(maxScale, textureWidth, textureHeight, textureIds, type,
				textureType, true);
	}

	@Override
	protected void initInterpolator() {
		// X, Y and angle share one interpolator, while the swing interpolator is kept apart
		// because modes 0 and 1 take their angle straight from it.
		mXInterpolator = new PolylineInterpolator(0, 0, 1);
		mYInterpolator = mXInterpolator;
		mAngleInterpolator = mXInterpolator;
		mSwingInterpolator = new PolylineInterpolator(0, -15, 0, 10, 0);
	}

	@Override
	protected void resetStartEndXY() {
		// Example: a 1080x1920 view gives textureSize 720, and scaledTextureHeight keeps the first
		// texture's aspect ratio at that width.
		float textureSize = Math.min(width, height) / 1.5F;
		float scaledTextureHeight = textureHeight[0] * textureSize / textureWidth[0];
		switch (type) {
			case 0:
				// With those numbers, startX = xMax - 720/1080*1.1*xMax, about 0.27 xMax; start
				// equals end, so the leaf never travels.
				startX = endX = xMax - textureSize / width * xMax * 1.1F;
				startY = endY = yMax - scaledTextureHeight / height * yMax * 1.21F;
				break;
			case 1:
				startX = xMax - textureSize * 1.0F / width * xMax * 1.1F;
				startY = yMax - scaledTextureHeight * 1.0F / height * yMax * 1.21F;
				endX = -xMax * 1.1F;
				// The end lands just past the left edge, at a random height between -yMax and
				// -0.75 yMax.
				endY = -mRandom.nextFloat() * yMax / 4.0F - yMax * 3.0F / 4.0F;
				break;
			case 2:
				startX = endX = xMax - getTextureWidth() * 1.0F / width * xMax;
				startY = endY = yMax - getTextureHeight() * 1.0F / height * yMax;
				break;
		}
	}
	
	@Override
	protected void resetStartEndAngle() {
		switch (type) {
			case 1:
				startAngle = 0;
				// The random end spin lies within ±1080 degrees and only matters after the swing
				// phase.
				endAngle = (mRandom.nextFloat() * 2 - 1.0F) * 360 * 3;
				break;
			case 2:
				startAngle = endAngle = 0;
				break;
		}
	}

	@Override
	protected boolean needReset() {
		// Reset follows elapsed time rather than position.
		return currentActiveTime >= activeTime;
	}

	@Override
	protected void updateAlpha() {
		alpha = 1.0F;
	}
	
	@Override
	protected boolean isFixedWidth() {
		return true;
	}

	@Override
	protected void resetFixedWidth() {
		switch (type) {
			case 0:
			case 1:
				// For 1080x1920 this gives 154 for modes 0 and 1 and 720 for mode 2.
				fixedWidth = (int) (Math.min(width, height) / 7.0F);
				break;
			case 2:
				fixedWidth = (int) (Math.min(width, height) / 1.5F);
				break;
		}
	}

	@Override
	protected boolean isCustomAxisOfRotation() {
		switch (type) {
			case 0:
				return true;
			case 1:
				// Mode 1 pivots on the custom axis only while swinging, matching the switch at
				// progress 0.5 in updateAngle.
				return currentProgress < 0.5F;
		}
		return super.isCustomAxisOfRotation();
	}

	@Override
	protected void resetCustomAxisOfRotation() {
		customAxisStartX = customAxisEndX = 0;
		customAxisStartY = customAxisEndY = getTextureHeight() * 1.0F / height;
		customAxisStartZ = 0;
		customAxisEndZ = 1;
	}

	@Override
	protected void updateAngle() {
		switch (type) {
			case 0:
				angle = mSwingInterpolator.getInterpolation(currentProgress);
				break;
			case 1:
				if (currentProgress <= 0.5F) {
					angle = mSwingInterpolator.getInterpolation(currentProgress);
				} else {
					// In the second half the angle comes from the base update using startAngle and
					// endAngle.
					super.updateAngle();
				}
				break;
			case 2:
				angle = 0;
				break;
		}
	}

	@Override
	protected void updateScale() {
		scale = 1.0F;
	}

	@Override
	protected void resetActiveTime() {
		activeTime = 10000;
	}
}
