/*
 * Holds the state and per-frame timeline shared by every particle type. update(w, h) sets the
 * normalized bounds from the view size and runs init once. When needReset fires, or on the first
 * call, it re-rolls the lifetime, start and end values and texture through overridable reset
 * hooks, then turns elapsed time into currentProgress and lets the update hooks interpolate
 * position, scale, angle and alpha. A separate 500 ms fade, driven by fadeIn and fadeOut,
 * multiplies into getAlpha. Subclasses change behaviour only by overriding these hooks and the
 * type checks.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.graphics.RectF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

import unnamed.DrawImage;
import unnamed.IntrinsicsHelper;
import unnamed.MiscUtils;
import unnamed.ParticleInterpolator;

public abstract class Particle {
	protected static final Random mRandom = new Random();
	
	public static float lerp(float paramFloat1, float paramFloat2, float paramFloat3) {
		// This is a linear blend from paramFloat1 (when t is 0) to paramFloat2 (when t is 1). For
		// example, lerp(2, 6, 0.25) = 3.
		return paramFloat2 * paramFloat3 + (1.0f - paramFloat3) * paramFloat1;
	}
	
	public static float getRandomValue(float min, float max) {
		// An empty or inverted range returns min without drawing a random number.
		if (min >= max) {
			return min;
		}
		return DrawImage.interpolate(max, min, mRandom.nextFloat(), min);
	}
	
	public final void fadeIn() {
		if (mFadeAlpha == 1.0f) {
			return;
		}
		
		// The start time is backdated by the fade already done, so a fade-in from alpha 0.4 begins
		// 200 ms in, and update resumes at 0.4 instead of jumping to 0.
		mFadeStartTime = System.currentTimeMillis() - (long) (mFadeAlpha * 500);
		mFadeIn = true;
		mFadeOut = false;
	}

	public final void fadeOut() {
		if (mFadeAlpha == 0.0f) {
			return;
		}
		
		// This mirrors fadeIn. For example, at alpha 0.4 the start time is backdated 300 ms, so
		// update computes 1 - 300/500 = 0.4 and continues down from there.
		mFadeStartTime = System.currentTimeMillis() - (long) ((1 - mFadeAlpha) * 500);
		mFadeOut = true;
		mFadeIn = false;
	}
	
	public final float getAlpha() {
		return alpha * mFadeAlpha;
	}
	
	public final void getBound(RectF bound, float x, float y) {
		getBound(bound, x, y, 0);
	}

	/**
	 * As getBound(bound, x, y), shrunk by padding on each side (in normalized units).
	 */
	public final void getBound(RectF bound, float x, float y, float padding) {
		// Pixel sizes become normalized half extents: p * xMax / width. A texture as wide as the
		// view therefore gives halfW = xMax. The full texture size is used, so the box spans the
		// texture once around its centre.
		float halfW = getTextureWidth() * 1.0f / width * xMax;
		float halfH = getTextureHeight() * 1.0f / height * yMax;
		
		// Top is y + halfH, so top is greater than bottom here, unlike screen-space RectF. isTouch
		// relies on this ordering.
		bound.set(x - halfW + padding, y + halfH - padding, x + halfW - padding, y - halfH + padding);
	}
	
	public final float getHeightPercentage(int v) {
		return v * 1.0f / height * yMax;
	}
	
	public int getTextureHeight() {
		if (textureHeight == null) {
			return 0;
		}
		
		int texIndex = textureIndex;
		int orginH = textureHeight[texIndex];
		int orginW = textureWidth[texIndex];
		
		// The branches are checked in order: fixed width, then limited width, then fixed height.
		// Whichever matches first keeps the aspect ratio by scaling the other side. For example,
		// fixedWidth 100 on a 200x300 texture gives a height of 150.
		if (isFixedWidth()) {
			if (fixedWidth <= 0) {
				return orginH;
			}
			return (int) ((float) fixedWidth / orginW * orginH);
		} else if (isLimitWidth()) {
			if (orginW > maxWidth) {
				return (int) ((float) maxWidth / orginW * orginH);
			} else if (orginW < minWidth) {
				return (int) ((float) minWidth / orginW * orginH);
			} else {
				return orginH;
			}
		} else if (isFixedHeight()) {
			if (fixedHeight <= 0) {
				return orginH;
			}
			return fixedHeight;
		} else {
			return orginH;
		}
	}
	
	public int getTextureWidth() {
		if (textureWidth == null) {
			return 0;
		}
		
		int texIndex = textureIndex;
		int orginW = textureWidth[texIndex];
		int orginH = textureHeight[texIndex];
		
		// This uses the same branch order as getTextureHeight, so the two sizes always come from
		// one sizing mode. A non-positive fixedWidth or fixedHeight falls back to the original
		// pixels.
		if (isFixedWidth()) {
			if (fixedWidth <= 0) {
				return orginW;
			}
			return fixedWidth;
		} else if (isLimitWidth()) {
			if (orginW > maxWidth) {
				return maxWidth;
			} else if (orginW < minWidth) {
				return minWidth;
			} else {
				return orginW;
			}
		} else if (isFixedHeight()) {
			if (fixedHeight <= 0) {
				return orginW;
			}
			return (int) ((float) fixedHeight / orginH * orginW);
		} else {
			return orginW;
		}
	}
	
	public final float getWidthPercentage(int v) {
		return v * 1.0f / width * xMax;
	}
	
	protected void init() {
		// initInterpolator must run first so that subclass lifetime setup can see the
		// interpolators. update guards this with isInit so it runs only once.
		initInterpolator();
		initMaxMinActiveTime();
	}
	
	protected void initInterpolator() {
		mXInterpolator = new LinearInterpolator();
		mYInterpolator = new ParticleInterpolator(2);
		// Z shares the X interpolator. A subclass that leaves mZInterpolator null makes
		// updatePosition skip z.
		mZInterpolator = mXInterpolator;
		mScaleInterpolator = new LinearInterpolator();
		mAngleInterpolator = new LinearInterpolator();
	}
	
	protected void initMaxMinActiveTime() {
		maxActiveTime = 5 * 1000;
		minActiveTime = 3 * 1000;
	}
	
	protected boolean isCustomAxisOfRotation() {
		return this instanceof Lotus1Particle;
	}
	
	protected boolean isFixedHeight() {
		return this instanceof FanParticle;
	}
	
	protected boolean isFixedWidth() {
		return this instanceof CloverParticle;
	}
	
	protected boolean isFlipX() {
		return false;
	}
	
	protected boolean isFlipY() {
		return false;
	}
	
	protected boolean isLimitWidth() {
		return false;
	}
	
	protected boolean isSupportProjectionRotation() {
		return this instanceof CosmosParticle;
	}
	
	/**
	 * Whether setGravityValues should be fed from the tilt sensor.
	 */
	protected boolean isSupportGravitySensor() {
		return false;
	}

	public boolean isTouch(float x, float y) {
		// The first two checks reject an unset or inverted box, such as a fresh all-zero RectF.
		// Containment is half-open: it includes left and bottom and excludes right and top.
		if (mBound.left < mBound.right
				&& mBound.bottom < mBound.top
				&& x >= mBound.left 
				&& x < mBound.right 
				&& y >= mBound.bottom 
				&& y < mBound.top) {
			return true;
		} else {
			return false;
		}
	}
	
	public final void onResume(long pauseTime) {
		mPauseTime = pauseTime;
		if (mPauseTime != 0) {
			// Pushing startTime forward by the pause length keeps currentProgress from jumping
			// after a pause. A pauseTime of 0 changes nothing.
			startTime += System.currentTimeMillis() - mPauseTime;
		}

		mPauseTime = 0;
	}
	
	protected void resetActiveTime() {
		// Random.nextInt needs a positive bound, so an empty range falls back to minActiveTime.
		// Otherwise the result lies in [min, max), for example 3000 to 4999 ms with the defaults.
		if(maxActiveTime - minActiveTime > 0){
			activeTime = mRandom.nextInt(maxActiveTime - minActiveTime) + minActiveTime;
		} else {
			activeTime = minActiveTime;
		}
	}
	
	public void resetAlpha() {
		
	}
	
	protected void resetAxis() {
		axisX = 0.0f;
		axisY = 0.0f;
		axisZ = 1.0f;
	}
	
	protected void resetCustomAxisOfRotation() {
		
	}
	
	protected void resetFixedHeight() {
		
	}
	
	protected void resetFixedWidth() {
		
	}
	
	protected void resetLimitWidth() {
		
	}
	
	protected void resetProjectionAngle() {
		startProjectionAngle = mRandom.nextFloat() * 360.0f;
		endProjectionAngle = mRandom.nextFloat() * 360.0f;
	}
	
	protected void resetSpeedAngle() {
		
	}
	
	protected void resetSpeedX() {
		
	}
	
	protected void resetSpeedY() {
		
	}
	
	protected void resetStartEndAngle() {
		startAngle = 360.0f * mRandom.nextFloat();
		endAngle = 360.0f * mRandom.nextFloat();
	}
	
	protected void resetStartEndPosition() {
		resetStartEndXY();
		resetStartEndZ();
	}

	protected void resetStartEndXY() {
		resetStartEndX();
		resetStartEndY();
	}
	
	protected void resetStartEndScale() {
		startScale = IntrinsicsHelper.randomScaled(mRandom, 3.0f, 1.0f);
		endScale = IntrinsicsHelper.randomScaled(mRandom, 0.5f, 0.5f);
	}
	
	protected void resetStartEndX() {
		startX = xMax * MiscUtils.randomOffset(mRandom, 2.0f, 1.0f);
		endX = xMax * MiscUtils.randomOffset(mRandom, 2.0f, 1.0f);
	}
	
	protected void resetStartEndY() {
		// The particle travels from the top bound to the bottom bound, +yMax to -yMax.
		startY = yMax;
		endY = -startY;
	}
	
	protected void resetStartEndZ() {
		startZ = 0;
		endZ = 0;
	}
	
	public void resetTextureIndex() {
		if (textureHandle == null) {
			return;
		}
		
		// With a null handle array the previous index is kept. An empty array would make nextInt
		// throw.
		textureIndex = mRandom.nextInt(textureHandle.length);
	}
	
	public void setGravityValues(float[] values) {
		gravityX = values[0];
		gravityY = values[1];
		// the third component is read but not used
		float gravityZ = values[2];
	}
	
	public final void update(int w, int h) {
		// xMax is the aspect ratio, so a 1080x1920 view gives xMax 0.5625, with yMax fixed at 1.
		xMax = (float)w / h;
		yMax = 1.0f;
		zMax = 10.0f;
		
		width = w;
		height = h;
		
		if (!isInit) {
			init();
			isInit = true;
		}
		
		// flagRest starts true, so the first update always rolls a fresh life even before
		// needReset can see valid times.
		if (needReset()) {
			flagRest = true;
		}
		
		if (flagRest) {
			startTime = 0;
			
			resetActiveTime();
			resetFixedWidth();
			resetLimitWidth();
			resetFixedHeight();
			
			// Each distance is computed right after its reset, because the update hooks read these
			// absolute gaps. Reordering the calls would leave a stale distance from the previous
			// life.
			resetStartEndScale();
			distanceScale = (endScale >= startScale ? endScale - startScale : startScale - endScale);
			resetStartEndPosition();
			distanceX = (endX >= startX ? endX - startX : startX - endX);
			distanceY = (endY >= startY ? endY - startY : startY - endY);
			resetStartEndAngle();
			distanceAngle = (endAngle >= startAngle ? endAngle - startAngle : startAngle - endAngle);
			
			resetProjectionAngle();
			resetAlpha();
			
			resetSpeedAngle();
			resetSpeedX();
			resetSpeedY();
			
			resetCustomAxisOfRotation();
			resetAxis();
			// When the constructor fixed the index from textureIndexs, it is kept for every life.
			if (!fixedTextureIndex) {
				resetTextureIndex();
			}
			flagRest = false;
		}
		
		// After a reset startTime is 0, so the new life starts counting from this frame.
		if (startTime == 0) {
			startTime = System.currentTimeMillis();
		}
		currentActiveTime = (int) (System.currentTimeMillis() - startTime);
		// If activeTime is 0, currentProgress keeps its previous value instead of dividing by
		// zero.
		if (activeTime > 0) {
			currentProgress = currentActiveTime * 1.0f / activeTime;
		}
		
		updatePosition();
		updateScale();
		updateAngle();
		
		if (isSupportProjectionRotation()) {
			float alpha = mAngleInterpolator.getInterpolation(currentProgress);
			projectionAngle = lerp(startProjectionAngle, endProjectionAngle, alpha);
		}
		
		if (mFadeOut) {
			// Both fades run over 500 ms and clamp at their end value, which also clears the flag.
			// Only one of the two flags is set at a time.
			mFadeAlpha = 1 - (System.currentTimeMillis() - mFadeStartTime) / 500f;
			if (mFadeAlpha < 0) {
				mFadeAlpha = 0;
				mFadeOut = false;
			}
		}
		if (mFadeIn) {
			mFadeAlpha = (System.currentTimeMillis() - mFadeStartTime) / 500f;
			if (mFadeAlpha > 1) {
				mFadeAlpha = 1;
				mFadeIn = false;
			}
		} 

		updateAlpha();
	}
	
	protected void updateAlpha() {
		alpha = 1.0f;
	}
	
	protected void updateAngle() {
		angle = lerp(startAngle, endAngle, mAngleInterpolator.getInterpolation(currentProgress));
	}
	
	protected void updatePosition() {
		updateXY();
		if (mZInterpolator != null) {
			float alpha = mZInterpolator.getInterpolation(currentProgress);
			z = lerp(startZ, endZ, alpha);
		}
	}
	
	protected void updateXY() {
		float alpha = mXInterpolator.getInterpolation(currentProgress);
		x = lerp(startX, endX, alpha);
		alpha = mYInterpolator.getInterpolation(currentProgress);
		y = lerp(startY, endY, alpha);
	}

	protected void updateScale() {
		float alpha = mScaleInterpolator.getInterpolation(currentProgress);
		scale = lerp(startScale, endScale, alpha);
	}
	
	protected abstract boolean needReset();

	protected int activeTime;
	protected float alpha = 1.0f;
	protected float angle;
	protected float axisX = 0.0f;
	protected float axisY = 0.0f;
	protected float axisZ = 1.0f;
	protected float customAxisEndX;
	protected float customAxisEndY;
	protected float customAxisEndZ;
	protected float customAxisStartX;
	protected float customAxisStartY;
	protected float customAxisStartZ;
	protected float directionAngle;
	protected float distanceAngle;
	protected float distanceScale;
	protected float distanceX;
	protected float distanceY;
	protected float endAngle;
	private boolean mFadeIn;
	private boolean mFadeOut;
	private float mFadeAlpha = 1;
	private long mFadeStartTime;
	private long mPauseTime;
	protected float endProjectionAngle;
	protected float endScale;
	protected float endX;
	protected float endY;
	protected float endZ;
	protected final int[] textureHandle;
	protected final int[] textureHeight;
	protected final int[] textureWidth;
	protected float gravityX;
	protected float gravityY;
	protected int height;
	protected Interpolator mAlphaInterpolator;
	protected Interpolator mAngleInterpolator;
	private boolean flagRest = true;
	protected Interpolator mScaleInterpolator;
	protected Interpolator mXInterpolator;
	protected Interpolator mYInterpolator;
	protected Interpolator mZInterpolator;
	protected int maxActiveTime;
	private boolean isInit = false;
	protected int width;
	protected int textureIndex;
	protected final int type;
	protected float x;
	protected float y;
	protected float z;
	protected float projectionAngle;
	protected float currentProgress;
	protected float scale;
	protected float speedAngle;
	protected float speedX;
	protected float speedY;
	protected float startAngle;
	protected float startProjectionAngle;
	protected float startScale;
	protected long startTime;
	protected float startX;
	protected float startY;
	protected float startZ;
	protected int currentActiveTime;
	protected float xMax;
	protected float yMax;
	protected float zMax;
	protected int minActiveTime;
	protected final RectF mBound;

	private final boolean fixedTextureIndex;
	protected int fixedHeight;
	protected int fixedWidth;
	protected int maxWidth;
	protected int minWidth;
	
	/**
	 * Uses type 0, no per-type texture table, and a texture index that is re-rolled on every
	 * reset.
	 */
	public Particle(int[] texHandle, int[] texWidth, int[] texHeight) {
		this(texHandle, texWidth, texHeight, 0, null, false);
	}
	
	/**
	 * The leading size is what ParticleFactoryAdapter hands on; the base does not use it.
	 */
	public Particle(float size, int[] texHandle, int[] texWidth, int[] texHeight) {
		this(texHandle, texWidth, texHeight);
	}

	public Particle(float size, int[] texHandle, int[] texWidth, int[] texHeight, int type, int[] textureIndexs, boolean isFixedTextureIndex) {
		this(texHandle, texWidth, texHeight, type, textureIndexs, isFixedTextureIndex);
	}

	public Particle(int[] texHandle, int[] texWidth, int[] texHeight, int type, int[] textureIndexs, boolean isFixedTextureIndex) {
		textureHandle = texHandle;
		textureHeight = texHeight;
		textureWidth = texWidth;
		this.type = type;
		if (textureIndexs != null) {
			// Each type picks its starting texture from the table entry at its type number.
			textureIndex = textureIndexs[type];
		}
		
		fixedTextureIndex = isFixedTextureIndex;
		mBound = new RectF();
	}
}
