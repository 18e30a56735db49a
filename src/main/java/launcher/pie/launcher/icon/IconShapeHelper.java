/*
 * Measures where an icon bitmap's opaque area meets its four sides, classifies the outline, and
 * then reshapes icons using that result. computeIconResult scans rows and columns from each side
 * into four IconResultCheck objects. It then steps down from 1.0 to find the largest scale at
 * which the edge profiles cover enough of the icon. It writes an IconNormalizationResult holding
 * scale, offsets and shape into slot 0 of the caller's array. extendBitmap and iconShapeMake pass
 * that result to AdaptiveIconUtil. A static weak map marks bitmaps that are already processed,
 * marked bitmaps are skipped, and clearCache drops every mark.
 */
package launcher.pie.launcher.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import launcher.pie.launcher.InvariantDeviceProfile;
import launcher.pie.launcher.R;
import launcher.pie.launcher.color.LauncherHelper;

public final class IconShapeHelper {
	/**
	 * Keys are held weakly, so a mark disappears once its bitmap is otherwise unreachable. The map
	 * is shared by every instance and by the static methods.
	 */
	private final static WeakHashMap<Bitmap, Boolean> mWeakHashMap = new WeakHashMap<Bitmap, Boolean>();
	private final static List<String> S_GoogleApps = Arrays.asList("com.android.chrome","com.chrome.beta","com.chrome.beta","com.chrome.dev","com.chrome.canary");
	private final int mIconBitmapSize;
	private final Context mContext;
	
	public IconShapeHelper(Context context, InvariantDeviceProfile inv) {
		mContext = context;
		mIconBitmapSize = inv.iconBitmapSize;
	}

	public static void clearCache() {
		mWeakHashMap.clear();
	}

	private final static boolean isNear(float value, float target, float tolerance) {
		return Math.abs(value - target) <= tolerance;
	}

	public static final void computeIconResult(Bitmap bitmap,IconNormalizationResult[] resultArr) {
		// A marked bitmap returns without writing resultArr, so slot 0 keeps whatever it held
		// before, which is null for a fresh array.
		if (mWeakHashMap.get(bitmap) == Boolean.TRUE) {
			return;
		}
		AdaptiveIconShape adaptiveIconShape = AdaptiveIconShape.sNone;
		int scanHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		// one check per edge: left, top, right and bottom
		IconResultCheck leftCheck = new IconResultCheck(size);
		IconResultCheck topCheck = new IconResultCheck(size);
		IconResultCheck rightCheck = new IconResultCheck(size);
		IconResultCheck bottomCheck = new IconResultCheck(size);
		// For size 192 these are 48, 96 and 144; they index the profiles in the symmetry checks
		// below.
		int quarter = size / 4;
		int half = size / 2;
		int threeQuarters = size - quarter;
		// scan every row from the left and from the right for the first opaque pixel
		for (int y = 0; y < size; y++) {
			// Preset before the scan, so a row with no pixel above alpha 160 in its half keeps
			// 1.0.
			leftCheck.circleShape.values[y] = 1.0F;
			leftCheck.squircleShape.values[y] = 1.0F;
			for (int x = 0; x < half; x++) {
				int pixel = bitmap.getPixel(x, y);
				if (Color.alpha(pixel) > 160) {
					leftCheck.addSample(pixel, x, y, true);
					break;
				}
			}
			rightCheck.circleShape.values[y] = 1.0F;
			rightCheck.squircleShape.values[y] = 1.0F;
			for (int x = size - 1; x > half; x--) {
				int pixel = bitmap.getPixel(x, y);
				if (Color.alpha(pixel) > 160) {
					rightCheck.addSample(pixel, x, y, true);
					break;
				}
			}
		}
		EdgeProfile leftSquircle = leftCheck.squircleShape;
		EdgeProfile leftCircle = leftCheck.circleShape;
		EdgeProfile rightSquircle = rightCheck.squircleShape;
		EdgeProfile rightCircle = rightCheck.circleShape;
		// scan every column from the top and from the bottom for the first opaque pixel
		for (int x = 0; x < size; x++) {
			// Columns with no opaque pixel in their half keep 1.3 instead of the 1.0 used for
			// rows.
			topCheck.circleShape.values[x] = 1.3F;
			topCheck.squircleShape.values[x] = 1.3F;
			for (int y = 0; y < half; y++) {
				int pixel = bitmap.getPixel(x, y);
				if (Color.alpha(pixel) > 160) {
					topCheck.addSample(pixel, x, y, false);
					break;
				}
			}
			bottomCheck.circleShape.values[x] = 1.3F;
			bottomCheck.squircleShape.values[x] = 1.3F;
			for (int y = scanHeight - 1; y > half; y--) {
				int pixel = bitmap.getPixel(x, y);
				if (Color.alpha(pixel) > 160) {
					bottomCheck.addSample(pixel, x, y, false);
					break;
				}
			}
		}
		EdgeProfile topSquircle = topCheck.squircleShape;
		EdgeProfile topCircle = topCheck.circleShape;
		EdgeProfile bottomSquircle = bottomCheck.squircleShape;
		EdgeProfile bottomCircle = bottomCheck.circleShape;
		int[] leftCheckpoints = leftCheck.checkpointResults;
		int middle = leftCheckpoints.length / 2;
		int last = size - 1;
		// Only the middle checkpoint of each side is used, and both offsets go into the result
		// unchanged.
		int horizontalOffset = last - rightCheck.checkpointResults[middle] - leftCheckpoints[middle];
		int bottomInset = last - bottomCheck.checkpointResults[middle];
		int[] topCheckpoints = topCheck.checkpointResults;
		int verticalOffset = bottomInset - topCheckpoints[middle];
		// Integer arithmetic: size 192 gives 121, and size 100 gives 63 (12100 / 192 = 63.02,
		// floored).
		int threshold = size * 121 / 192;
		float scale = 1.0F;
		// Steps down by 0.01 until left and top each reach the threshold and the opposite-side
		// sums reach twice it. A weak right or bottom edge can therefore pass on a strong left or
		// top one: with threshold 121, left 130 and right 115 pass because 245 ≥ 242.
		while (scale > 0.5F) {
			int leftCount = leftCheck.roundedSquareShape.countAtLeast(scale);
			int topCount = topCheck.roundedSquareShape.countAtLeast(scale);
			int rightCount = rightCheck.roundedSquareShape.countAtLeast(scale);
			int bottomCount = bottomCheck.roundedSquareShape.countAtLeast(scale);
			if (leftCount >= threshold && topCount >= threshold && rightCount + leftCount >= threshold * 2
					&& bottomCount + topCount >= threshold * 2) {
				scale = Math.max(0.5F, scale);
				break;
			}
			scale -= 0.01F;
		}
		// Repeated 0.01 float steps can end just under 0.5, so the result is clamped to at least
		// 0.5.
		if (scale <= 0.5F) {
			scale = Math.max(0.5F, scale);
		}
		float declaredScale = 1.0F;
		// Searches only above scale; if nothing passes, declaredScale becomes 0.5 and max below
		// stays equal to scale.
		while (declaredScale > scale) {
			int leftCount = leftCheck.declared.countAtLeast(declaredScale);
			int topCount = topCheck.declared.countAtLeast(declaredScale);
			int rightCount = rightCheck.declared.countAtLeast(declaredScale);
			int bottomCount = bottomCheck.declared.countAtLeast(declaredScale);
			if (leftCount >= threshold && topCount >= threshold && rightCount + leftCount >= threshold * 2
					&& bottomCount + topCount >= threshold * 2) {
				declaredScale = Math.max(declaredScale, scale);
				break;
			}
			declaredScale -= 0.01F;
		}
		if (declaredScale <= scale) {
			declaredScale = 0.5F;
		}
		float max = Math.max(declaredScale, scale);
		float circleScale = 1.0F;
		boolean isCircle = false;
		boolean isSquircle = false;
		// Stops at the first scale where the circle profiles pass the coverage test, decides
		// circle versus squircle there once, and breaks.
		while (circleScale > max) {
			int leftCount = leftCircle.countAtLeast(circleScale);
			int topCount = topCircle.countAtLeast(circleScale);
			int rightCount = rightCircle.countAtLeast(circleScale);
			int bottomCount = bottomCircle.countAtLeast(circleScale);
			if (!(leftCount >= threshold && topCount >= threshold && rightCount + leftCount >= threshold * 2
					&& bottomCount + topCount >= threshold * 2)) {
				circleScale -= 0.01F;
				continue;
			}
			// left and right edges bulge evenly in the middle
			boolean symmetric = IconResultCheck.isSmoothSide(leftCheck, true) && IconResultCheck.isSmoothSide(topCheck, true)
					&& IconResultCheck.isSmoothSide(rightCheck, false) && IconResultCheck.isSmoothSide(bottomCheck, false)
					&& isNear(leftCircle.values[quarter], leftCircle.values[threeQuarters], 0.04F)
					&& isNear(rightCircle.values[quarter], rightCircle.values[threeQuarters], 0.04F)
					&& isNear(leftCircle.values[quarter], rightCircle.values[quarter], 0.04F)
					&& isNear(leftCircle.values[threeQuarters], rightCircle.values[threeQuarters], 0.04F)
					&& !(leftCircle.values[half] <= leftCircle.values[quarter])
					&& !(rightCircle.values[half] <= rightCircle.values[quarter])
					&& isNear(leftCircle.values[half], rightCircle.values[half], 0.04F);
			// A circle needs the symmetry checks plus a spread below 0.05 on every circle profile.
			isCircle = symmetric && !(leftCircle.getRange() >= 0.05F) && !(rightCircle.getRange() >= 0.05F)
					&& !(topCircle.getRange() >= 0.05F) && !(bottomCircle.getRange() >= 0.05F);
			float tolerance = size / 72.0F;
			// A squircle also needs circleScale under 0.91, and each side's first and last
			// checkpoint, halved with integer division, within size/72 of its neighbour. Each
			// spread must also lie within 0.08 of 0.097, i.e. 0.017 to 0.177. At size 192 the
			// tolerance is about 2.67, so checkpoints 10 and 4 pass (5 vs 4) while 10 and 1 fail.
			isSquircle = symmetric && circleScale < 0.91F
					&& isNear(leftCheckpoints[0] / 2, leftCheckpoints[1], tolerance)
					&& isNear(leftCheckpoints[leftCheckpoints.length - 1] / 2, leftCheckpoints[leftCheckpoints.length - 2], tolerance)
					&& isNear(topCheckpoints[0] / 2, topCheckpoints[1], tolerance)
					&& isNear(topCheckpoints[topCheckpoints.length - 1] / 2, topCheckpoints[topCheckpoints.length - 2], tolerance)
					&& isNear(leftCircle.getRange(), 0.097F, 0.08F) && isNear(topCircle.getRange(), 0.097F, 0.08F)
					&& isNear(rightCircle.getRange(), 0.097F, 0.08F) && isNear(bottomCircle.getRange(), 0.097F, 0.08F);
			break;
		}
		// When no circle scale passed, both flags are cleared and circleScale drops to 0.5.
		if (circleScale <= max) {
			isSquircle = false;
			circleScale = 0.5F;
			isCircle = false;
		}
		// This holds after a passing circle search, and also after a failed one when max is
		// exactly 0.5, which then yields ROUNDED_SQUARE. The chosen scale replaces max.
		if (circleScale >= max) {
			if (isCircle) {
				adaptiveIconShape = AdaptiveIconShape.CIRCLE;
			} else if (isSquircle) {
				adaptiveIconShape = AdaptiveIconShape.SAMSUNG_SQUIRCLE;
			} else {
				adaptiveIconShape = AdaptiveIconShape.ROUNDED_SQUARE;
			}
			max = circleScale;
		}
		float squareScale = 1.0F;
		boolean isSquare = false;
		// Repeats the downward search on the squircle profiles, only above max. A square needs all
		// spreads below 0.05, isSmooth on every side, and matching values at quarter,
		// threeQuarters and half.
		while (squareScale > max) {
			int leftCount = leftSquircle.countAtLeast(squareScale);
			int topCount = topSquircle.countAtLeast(squareScale);
			int rightCount = rightSquircle.countAtLeast(squareScale);
			int bottomCount = bottomSquircle.countAtLeast(squareScale);
			if (!(leftCount >= threshold && topCount >= threshold && rightCount + leftCount >= threshold * 2
					&& bottomCount + topCount >= threshold * 2)) {
				squareScale -= 0.01F;
				continue;
			}
			isSquare = leftSquircle.getRange() < 0.05F && rightSquircle.getRange() < 0.05F
					&& topSquircle.getRange() < 0.05F && bottomSquircle.getRange() < 0.05F
					&& IconResultCheck.isSmooth(leftCheck) && IconResultCheck.isSmooth(topCheck)
					&& IconResultCheck.isSmooth(rightCheck) && IconResultCheck.isSmooth(bottomCheck)
					&& isNear(leftSquircle.values[quarter], leftSquircle.values[threeQuarters], 0.04F)
					&& isNear(rightSquircle.values[quarter], rightSquircle.values[threeQuarters], 0.04F)
					&& isNear(leftSquircle.values[quarter], rightSquircle.values[quarter], 0.04F)
					&& isNear(leftSquircle.values[threeQuarters], rightSquircle.values[threeQuarters], 0.04F)
					&& isNear(leftSquircle.values[half], rightSquircle.values[half], 0.04F);
			break;
		}
		if (squareScale == max) {
			squareScale = 0.5F;
		}
		// Only a square scale strictly above max overrides the shape chosen earlier.
		if (squareScale > max) {
			if (isSquare) {
				adaptiveIconShape = AdaptiveIconShape.SQUARE;
			} else {
				adaptiveIconShape = AdaptiveIconShape.ROUNDED_SQUARE;
			}
			max = squareScale;
		}
		// Scales of 0.98 or more are snapped to 1.0.
		if (max >= 0.98F) {
			max = 1.0F;
		}
		// Only SQUARE results carry CornerColors, built from the top and bottom colours of the
		// left and right checks.
		resultArr[0] = adaptiveIconShape == AdaptiveIconShape.SQUARE
				? new IconNormalizationResult(max, horizontalOffset, verticalOffset, adaptiveIconShape,
						new CornerColors(leftCheck.topColor, leftCheck.bottomColor, rightCheck.topColor, rightCheck.bottomColor))
				: new IconNormalizationResult(max, horizontalOffset, verticalOffset, adaptiveIconShape);
	}

	/**
	 * Returns null when the bitmap is already marked, when the centre pixel has alpha below 249,
	 * when the shape is SQUARE or sNone,
	 * or when the fixed ROUNDED_SQUARE reports isCircleShape and the shape is CIRCLE. Otherwise
	 * returns the extended bitmap.
	 */
	public static Bitmap extendBitmap(Bitmap bitmap) {
		IconNormalizationResult[] results = new IconNormalizationResult[1];
		computeIconResult(bitmap, results);
		IconNormalizationResult iconNormalizationResult = results[0];
		if (iconNormalizationResult == null) {
			return null;
		}
		AdaptiveIconShape shapeAdaptiveIconShape = AdaptiveIconShape.ROUNDED_SQUARE;
		int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		boolean containAlpha = Color.alpha(color) < 249;
		return ((shapeAdaptiveIconShape.isCircleShape() && AdaptiveIconUtil.sameEquals(iconNormalizationResult.getIconShape(), AdaptiveIconShape.CIRCLE)) || (!containAlpha && AdaptiveIconUtil.sameEquals(iconNormalizationResult.getIconShape(), AdaptiveIconShape.SQUARE)) || containAlpha || AdaptiveIconUtil.sameEquals(iconNormalizationResult.getIconShape(), AdaptiveIconShape.sNone)) ? null : AdaptiveIconUtil.iconpackExtendBitmap(shapeAdaptiveIconShape, bitmap, iconNormalizationResult);
	}
	
	/**
	 * Returns the bitmap untouched when icon shaping is off or the reshape_legacy preference is
	 * set; otherwise reshapes it to LauncherHelper's current shape.
	 */
	public final Bitmap shapeIcon(String packageName, String className, Bitmap bitmap, AdaptiveDrawableLayersHolder drawableHolder) {
		int defaultValue = AdaptiveIconUtil.DEFAULT_VALUE;
		AdaptiveIconShape shapeAdaptiveIconShape = LauncherHelper.getIconShape();
		return (!LauncherHelper.isUseIconShape(mContext) || LauncherHelper.getBooleanCustomDefault(mContext, "reshape_legacy", false)) ? bitmap : iconShapeMake(packageName, className, bitmap, drawableHolder, shapeAdaptiveIconShape);
	}

	public final Bitmap iconShapeMake(String packageName, String className, Bitmap bitmap, AdaptiveDrawableLayersHolder drawableHolder, AdaptiveIconShape shapeAdaptiveIconShape) {
		if (bitmap != null) {
			try {
				// Checked here as well because computeIconResult would leave results[0] null for a
				// marked bitmap, and results[0] is read below.
				if (mWeakHashMap.get(bitmap) == Boolean.TRUE) {
					return bitmap;
				}
				IconNormalizationResult[] results = new IconNormalizationResult[1];
				computeIconResult(bitmap, results);
				int cornerColor = 0;
				// cornerColor stays 0 for other packages. Matching ones get -1 (all bits set,
				// opaque white as an ARGB int), except one activity of one package, which gets a
				// resource colour.
				if (packageName != null && (packageName.startsWith("com.google.") || "com.android.vending".equals(packageName) || S_GoogleApps.contains(packageName))) {
					cornerColor = "com.google.android.apps.docs".equals(packageName) && "com.google.android.apps.docs.app.NewMainProxyActivity".equals(className) ? mContext.getColor(R.color.resolve_item_google_drive_icon_bg_tint) : -1;
				}
				// This package keeps its measured scale, offsets and corner colours, but its shape
				// is forced to sNone.
				if ("com.whatsapp".equals(packageName)) {
					results[0] = new IconNormalizationResult(results[0].getScale(), results[0].getmHorizontalOffset(), results[0].getmVerticalOffset(), AdaptiveIconShape.sNone, results[0].getCornerColors());
				}
				Bitmap buildAdaptiveIcon = AdaptiveIconUtil.getAdaptiveIconBitmap(shapeAdaptiveIconShape, bitmap, mIconBitmapSize, results[0], cornerColor, drawableHolder);
				if (buildAdaptiveIcon != null) {
					bitmap = buildAdaptiveIcon;
				}
				// Marks the bitmap being returned, the new one when built and the input otherwise,
				// so passing it back later returns it as is.
				mWeakHashMap.put(bitmap, Boolean.TRUE);
				return bitmap;
			} catch (Exception e) {
				return bitmap;
			}
		}
		return bitmap;
	}
}
