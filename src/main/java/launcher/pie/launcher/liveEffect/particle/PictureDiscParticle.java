/*
 * Shows a single disc centred horizontally at half of yMax. It turns one full revolution per
 * 60-second life, reversing direction each life, and moves to the next texture in order. needReset
 * raises needChangeTexture each time a life ends, and setNeedChangeTexture clears it.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class PictureDiscParticle extends Particle {
	private boolean flip = true;
	private boolean needChangeTexture = true;

	public PictureDiscParticle(int[] texHandle, int[] texWidth, int[] texHeight) {
		super(texHandle, texWidth, texHeight);
	}

	@Override
	public final int getTextureHeight() {
		// The disc is a square half the shorter view side, whatever the texture's own pixels are.
		return Math.min(width, height) / 2;
	}

	@Override
	public final int getTextureWidth() {
		return Math.min(width, height) / 2;
	}

	@Override
	public final void initInterpolator() {
		mXInterpolator = new LinearInterpolator();
		mYInterpolator = new LinearInterpolator();
		mScaleInterpolator = new AccelerateDecelerateInterpolator();
		mAngleInterpolator = new AccelerateDecelerateInterpolator();
		// mZInterpolator is not set here, so it stays null and updatePosition never moves z.
		mAlphaInterpolator = new TrapezoidInterpolator(2.0f / 60);
	}

	@Override
	public final void initMaxMinActiveTime() {
		maxActiveTime = 60 * 1000;
		// Because max equals min, resetActiveTime takes its fallback and every life is exactly 60
		// seconds.
		minActiveTime = 60 * 1000;
	}
	
	public final boolean isNeedChangeTexture() {
		return needChangeTexture;
	}

	@Override
	public final boolean needReset() {
		boolean ret = currentActiveTime >= activeTime;
		if (ret) {
			needChangeTexture = true;
		}
		return ret;
	}

	@Override
	public final void resetAxis() {
		this.axisX = 0;
		this.axisY = 0;
		this.axisZ = 1;
	}

	@Override
	public final void resetStartEndAngle() {
		// Each reset flips direction: the first life turns 0 to 360, the next turns 360 to 0, and
		// so on.
		startAngle = flip ? 0 : 360;
		endAngle = flip ? 360 : 0;
		flip = !flip;
	}

	@Override
	public final void resetStartEndPosition() {
		// This replaces the base position reset, so the X, Y and Z hooks are not called from here.
		this.endX = 0.0f;
		this.startX = 0.0f;
		this.endY = this.yMax / 2;
		this.startY = this.yMax / 2;
		// The touch bound is fixed once per life because the disc does not move.
		getBound(mBound, startX, startY);
	}

	@Override
	public final void resetStartEndScale() {
		this.endScale = 1.0f;
		this.startScale = 1.0f;
	}

	@Override
	public final void resetStartEndX() {
		
	}
	
	@Override
	public final void resetTextureIndex() {
		if (textureHandle == null) {
			return;
		}
		
		// The texture advances sequentially and wraps, so three textures cycle 0, 1, 2, 0.
		textureIndex++;
		if (textureIndex >= textureHandle.length) {
			textureIndex = 0;
		}
	}
	
	public final void setNeedChangeTexture() {
		needChangeTexture = false;
	}

	@Override
	public final void updateAlpha() {
		// The fade state from the base still multiplies into getAlpha on top of this value.
		alpha = mAlphaInterpolator.getInterpolation(currentProgress);
	}

	@Override
	public final void updateScale() {
		
	}

}
