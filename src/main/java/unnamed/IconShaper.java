/*
 * Detects the outline of an icon bitmap and uses the result to redraw the icon in a requested
 * adaptive shape. detectShape scans each row and column inward from every border to find the first
 * pixel with alpha above 160, feeding four IconResultCheck scanners. It then runs a series of
 * descending threshold searches over their EdgeProfile data to choose a shape, a scale and a
 * centring offset. shapeIcon and applyShape call detectShape and pass its ShapeParams to
 * ShapeRenderer. Bitmaps that have already been produced are recorded in a shared weak cache so
 * they are not shaped again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import launcher.pie.launcher.icon.AdaptiveIconShape;
import launcher.pie.launcher.icon.CornerColors;
import launcher.pie.launcher.icon.EdgeProfile;
import launcher.pie.launcher.icon.IconResultCheck;

public final class IconShaper {
    /**
     * Used only by applyShape, to read the icon-shape preference.
     */
    public final Context context;
    /**
     * Static but assigned in the constructor, so the most recently built instance sets the size
     * that every applyShape call renders at.
     */
    public static int iconSize;
    /**
     * Holds Boolean.TRUE for bitmaps that applyShape has already returned; being weak-keyded,
     * entries disappear once a bitmap is no longer strongly reachable elsewhere.
     */
    public static final WeakHashMap shapeCache = new WeakHashMap();
    /**
     * Package names that applyShape checks when choosing the reshape flag it passes to
     * ShapeRenderer.renderIcon.
     */
    public static final List browserPackages = Arrays.asList("com.android.chrome" , "com.chrome.beta" , "com.chrome.beta" , "com.chrome.dev" , "com.chrome.canary");

    public IconShaper(Context context, int iconSize) {
        this.context = context;
        IconShaper.iconSize = iconSize;
    }

    /**
     * Writes its result into outShapeParams[0], and the search thresholds only ever descend from
     * 1.0 in 0.01 steps. Each search is bounded below by the previous one: rounded-square, then
     * the profile named declared, then circle, then square.
     */
    public static void detectShape(Bitmap bitmap, ShapeParams[] outShapeParams) {
        // A cached bitmap returns here without writing outShapeParams[0], so callers can see null
        // in that slot.
        if (shapeCache.get(bitmap) == Boolean.TRUE) {
            return;
        }
        AdaptiveIconShape fallbackShape = AdaptiveIconShape.sNone;
        // Both dimensions take the smaller side, so only the top-left square region is scanned.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int height = Math.min(bitmap.getWidth(), bitmap.getHeight());

        IconResultCheck leftScanner = new IconResultCheck(height);
        IconResultCheck topScanner = new IconResultCheck(height);
        IconResultCheck rightScanner = new IconResultCheck(height);
        IconResultCheck bottomScanner = new IconResultCheck(height);

        // For a 192-pixel icon these are 48, 96 and 144; they are the sample rows or columns used
        // for the symmetry checks later on.
        int quarter = height / 4;
        int halfHeight = height / 2;
        int threeQuarter = height - quarter;

        // Per row: first opaque pixel seen from the left and from the right
        for (int i = 0; i < height; i++) {
            // Seeds this row's circle and squircle profile slots with 1.0f, which stays in place
            // when no pixel in the scanned half passes the alpha test.
            EdgeProfile leftProfile = (EdgeProfile) leftScanner.circleShape;
            leftProfile.values[i] = ((EdgeProfile) leftScanner.squircleShape).values[i] = 1.0f;
            
            int x;
            // The left scan stops before halfHeight and the right scan stops after it, so each
            // side only looks at its own half.
            for (x = 0; x < halfHeight; ++x) {
                final int ch = bitmap.getPixel(x, i);
                if (Color.alpha(ch) > 160) {
                    leftScanner.addSample(ch, x, i, true);
                    break;
                }
            }
            ((EdgeProfile) rightScanner.circleShape).values[i] = ((EdgeProfile) rightScanner.squircleShape).values[i] = 1.0f;
            for (x = height - 1; x > halfHeight; --x) {
                final int ch = bitmap.getPixel(x, i);
                if (Color.alpha(ch) > 160) {
                    rightScanner.addSample(ch, x, i, true);
                    break;
                }
            }
        }
        
        // Per column: first opaque pixel seen from the top and from the bottom
        for (int i = 0; i < height; i++) {
            EdgeProfile topProfile = (EdgeProfile) topScanner.circleShape;
            // Column profiles are seeded with 1.3f rather than the 1.0f used for rows.
            topProfile.values[i] = ((EdgeProfile) topScanner.squircleShape).values[i] = 1.3f;
            
            int y;
            for (y = 0; y < halfHeight; ++y) {
                final int ch = bitmap.getPixel(i, y);
                if (Color.alpha(ch) > 160) {
                    topScanner.addSample(ch, i, y, false);
                    break;
                }
            }
            ((EdgeProfile) bottomScanner.circleShape).values[i] = ((EdgeProfile) bottomScanner.squircleShape).values[i] = 1.3f;
            // width equals height here, so this scans the same square span as the other loops.
            for (y = width - 1; y > halfHeight; --y) {
                final int ch = bitmap.getPixel(i, y);
                if (Color.alpha(ch) > 160) {
                    bottomScanner.addSample(ch, i, y, false);
                    break;
                }
            }
        }
        int[] leftEdges = (int[]) leftScanner.checkpointResults;
        int edgeMid = leftEdges.length / 2;
        // This is the right inset minus the left inset at the middle checkpoint. For example, with
        // height 192, left 10 and right 178, the result is 191 - 178 - 10 = 3.
        int offsetX = height - 1 - ((int[]) rightScanner.checkpointResults)[edgeMid] - leftEdges[edgeMid];
        int[] topEdges = (int[]) topScanner.checkpointResults;
        int offsetY = height - 1 - ((int[]) bottomScanner.checkpointResults)[edgeMid] - topEdges[edgeMid];

        // Integer arithmetic: 192 gives 121, and 96 gives 11616 / 192 = 60.
        int toleranceValue = height * 121 / 192;
        float f = 1.0f;

        // Lowers f until the left and top counts each reach toleranceValue, and the right and
        // bottom counts, each summed with the left or top count, reach twice that value.
        while (f > 0.5f) {
            int lc = ((EdgeProfile) leftScanner.roundedSquareShape).countAtLeast(f);
            int tc = ((EdgeProfile) topScanner.roundedSquareShape).countAtLeast(f);
            int rc = ((EdgeProfile) rightScanner.roundedSquareShape).countAtLeast(f);
            int bc = ((EdgeProfile) bottomScanner.roundedSquareShape).countAtLeast(f);
            boolean leftOk = lc >= toleranceValue;
            boolean topOk = tc >= toleranceValue;
            boolean rightOk = lc + rc >= 2 * toleranceValue;
            boolean bottomOk = tc + bc >= 2 * toleranceValue;
            if (leftOk && topOk && rightOk && bottomOk) {
                f = Math.max(0.5f, f);
                break;
            }
            f -= 0.01f;
        }
        // When no threshold above 0.5 succeeds, f is pinned to exactly 0.5, so every later bound
        // is at least 0.5.
        if (f <= 0.5f) {
            f = Math.max(0.5f, f);
        }
        float strictF = 1.0f;
        // Searches the declared profiles, but only above f; a failure drops strictF to 0.5, so
        // finalStrictF falls back to f.
        while (strictF > f) {
            int lc2 = ((EdgeProfile) leftScanner.declared).countAtLeast(strictF);
            int tc2 = ((EdgeProfile) topScanner.declared).countAtLeast(strictF);
            int rc2 = ((EdgeProfile) rightScanner.declared).countAtLeast(strictF);
            int bc2 = ((EdgeProfile) bottomScanner.declared).countAtLeast(strictF);
            if (lc2 >= toleranceValue && tc2 >= toleranceValue && lc2 + rc2 >= 2 * toleranceValue && tc2 + bc2 >= 2 * toleranceValue) {
                strictF = Math.max(strictF, f);
                break;
            }
            strictF -= 0.01f;
        }
        if (strictF <= f) {
            strictF = 0.5f;
        }
        float finalStrictF = Math.max(strictF, f);

        EdgeProfile leftLoose = (EdgeProfile) leftScanner.circleShape;
        EdgeProfile topLoose = (EdgeProfile) topScanner.circleShape;
        EdgeProfile rightLoose = (EdgeProfile) rightScanner.circleShape;
        EdgeProfile bottomLoose = (EdgeProfile) bottomScanner.circleShape;
        float fRounded = 1.0f;
        boolean isCircle = false;
        boolean isSamsungSquircle = false;
        // Searches the circle profiles above finalStrictF and stops at the first threshold that
        // passes; shape flags are only computed at that threshold.
        while (fRounded > finalStrictF) {
            int lc3 = leftLoose.countAtLeast(fRounded);
            int tc3 = topLoose.countAtLeast(fRounded);
            int rc3 = rightLoose.countAtLeast(fRounded);
            int bc3 = bottomLoose.countAtLeast(fRounded);
            boolean leftOk = lc3 >= toleranceValue;
            boolean topOk = tc3 >= toleranceValue;
            boolean rightOk = lc3 + rc3 >= 2 * toleranceValue;
            boolean bottomOk = tc3 + bc3 >= 2 * toleranceValue;

            if (leftOk && topOk && rightOk && bottomOk) {
                // Requires smooth sides, matching values at the quarter and three-quarter rows on
                // each side and across both sides, and a middle row greater than the quarter row
                // on both sides.
                boolean isHorizontallySymmetric = IconResultCheck.isSmoothSide(leftScanner, true)
                        && IconResultCheck.isSmoothSide(topScanner, true)
                        && IconResultCheck.isSmoothSide(rightScanner, false)
                        && IconResultCheck.isSmoothSide(bottomScanner, false)
                        && approxEqual(leftLoose.values[quarter], leftLoose.values[threeQuarter], 0.04f)
                        && approxEqual(rightLoose.values[quarter], rightLoose.values[threeQuarter], 0.04f)
                        && approxEqual(leftLoose.values[quarter], rightLoose.values[quarter], 0.04f)
                        && approxEqual(leftLoose.values[threeQuarter], rightLoose.values[threeQuarter], 0.04f)
                        && !(leftLoose.values[halfHeight] <= leftLoose.values[quarter])
                        && !(rightLoose.values[halfHeight] <= rightLoose.values[quarter])
                        && approxEqual(leftLoose.values[halfHeight], rightLoose.values[halfHeight], 0.04f);
                
                // A circle also needs every side's circle-profile range to stay under 0.05.
                isCircle = isHorizontallySymmetric
                        && !(leftLoose.getRange() >= 0.05f)
                        && !(rightLoose.getRange() >= 0.05f)
                        && !(topLoose.getRange() >= 0.05f)
                        && !(bottomLoose.getRange() >= 0.05f);
                
                // Further check for Samsung Squircle specific edges
                float tolerance = (float) height / 72.0F;
                boolean samsungSquircleEdges = false;
                // Only tried below 0.91. For a 192-pixel icon the edge tolerance is 192/72 ≈ 2.67
                // px; the first and last checkpoints, halved using integer division, must match
                // their neighbours, and every range must lie within 0.017 to 0.177.
                if (isHorizontallySymmetric && fRounded < 0.91f) {
                    samsungSquircleEdges = approxEqual(leftEdges[0] / 2, leftEdges[1], tolerance)
                            && approxEqual(leftEdges[leftEdges.length - 1] / 2, leftEdges[leftEdges.length - 2], tolerance)
                            && approxEqual(topEdges[0] / 2, topEdges[1], tolerance)
                            && approxEqual(topEdges[topEdges.length - 1] / 2, topEdges[topEdges.length - 2], tolerance)
                            && approxEqual(leftLoose.getRange(), 0.097f, 0.08f)
                            && approxEqual(topLoose.getRange(), 0.097f, 0.08f)
                            && approxEqual(rightLoose.getRange(), 0.097f, 0.08f)
                            && approxEqual(bottomLoose.getRange(), 0.097f, 0.08f);
                }
                isSamsungSquircle = samsungSquircleEdges;
                break;

            }
            fRounded -= 0.01f;
        }
        // A failed search clears both flags and sets 0.5. When finalStrictF is also 0.5, the next
        // branch is not taken and the result is ROUNDED_SQUARE rather than the fallback.
        if (fRounded <= finalStrictF) {
            fRounded = 0.5f;
            isCircle = false;
            isSamsungSquircle = false;
        }

        AdaptiveIconShape currentShape;
        // The fallback shape sNone is chosen only when the circle search failed and finalStrictF
        // is above 0.5.
        if (fRounded < finalStrictF) {
            currentShape = fallbackShape;
            fRounded = finalStrictF;
        } else if (isCircle) {
            currentShape = AdaptiveIconShape.CIRCLE;
        } else if (isSamsungSquircle) {
            currentShape = AdaptiveIconShape.SAMSUNG_SQUIRCLE;
        } else {
            currentShape = AdaptiveIconShape.ROUNDED_SQUARE;
        }

        float fSquare = 1.0f;
        boolean isSquare = false;
        // Searches the squircle profiles above fRounded; the first passing threshold ends the loop
        // whether or not the square tests succeed.
        while (fSquare > fRounded) {
            int lc4 = ((EdgeProfile) leftScanner.squircleShape).countAtLeast(fSquare);
            int tc4 = ((EdgeProfile) topScanner.squircleShape).countAtLeast(fSquare);
            int rc4 = ((EdgeProfile) rightScanner.squircleShape).countAtLeast(fSquare);
            int bc4 = ((EdgeProfile) bottomScanner.squircleShape).countAtLeast(fSquare);
            boolean leftSquare = lc4 >= toleranceValue;
            boolean topSquare = tc4 >= toleranceValue;
            boolean rightSquare = lc4 + rc4 >= 2 * toleranceValue;
            boolean bottomSquare = tc4 + bc4 >= 2 * toleranceValue;

            if (leftSquare && topSquare && rightSquare && bottomSquare) {
                EdgeProfile leftStrict = (EdgeProfile) leftScanner.squircleShape;
                EdgeProfile rightStrict = (EdgeProfile) rightScanner.squircleShape;
                // Check balance and consistency for SQUARE shape
                if (leftStrict.getRange() < 0.05f && rightStrict.getRange() < 0.05f
                        && ((EdgeProfile) topScanner.squircleShape).getRange() < 0.05f
                        && ((EdgeProfile) bottomScanner.squircleShape).getRange() < 0.05f
                        && IconResultCheck.isSmooth(leftScanner) && IconResultCheck.isSmooth(topScanner)
                        && IconResultCheck.isSmooth(rightScanner) && IconResultCheck.isSmooth(bottomScanner)) {
                    
                    boolean isSquareLike = approxEqual(leftStrict.values[quarter], leftStrict.values[threeQuarter], 0.04f)
                            && approxEqual(rightStrict.values[quarter], rightStrict.values[threeQuarter], 0.04f)
                            && approxEqual(leftStrict.values[quarter], rightStrict.values[quarter], 0.04f)
                            && approxEqual(leftStrict.values[threeQuarter], rightStrict.values[threeQuarter], 0.04f)
                            && approxEqual(leftStrict.values[halfHeight], rightStrict.values[halfHeight], 0.04f);
                    
                    if (isSquareLike) {
                        isSquare = true;
                        break;
                    }
                }
                // The counts passed, but the range, smoothness or symmetry tests did not, so the
                // result stays a rounded square at this threshold.
                isSquare = false;
                break;
            }
            fSquare -= 0.01f;
        }
        
        // This is an exact float comparison, so it only matches when the decrements land precisely
        // on fRounded.
        if (fSquare == fRounded) {
            fSquare = 0.5f;
        }
        // A successful square search replaces both the shape and the scale chosen earlier.
        if (fSquare > fRounded) {
            currentShape = isSquare ? AdaptiveIconShape.SQUARE : AdaptiveIconShape.ROUNDED_SQUARE;
            fRounded = fSquare;
        }
        // Scales of 0.98 or more snap to 1.0.
        if (fRounded >= 0.98f) {
            fRounded = 1.0f;
        }
        // Only SQUARE results carry corner colours, taken from the left and right scanners' top
        // and bottom colours.
        outShapeParams[0] = (currentShape == AdaptiveIconShape.SQUARE)
                ? new ShapeParams(fRounded, offsetX, offsetY, currentShape,
                new CornerColors(leftScanner.topColor, leftScanner.bottomColor, rightScanner.topColor, rightScanner.bottomColor))
                : new ShapeParams(fRounded, offsetX, offsetY, currentShape);
    }

    /**
     * The comparison is inclusive, so a difference exactly equal to epsilon counts as equal.
     */
    public static boolean approxEqual(float a, float b, float epsilon) {
        return Math.abs(a - b) <= epsilon;
    }

    /**
     * Returns null for cached bitmaps, for a circle result when the default shape reports itself
     * as a circle, and for any icon whose centre pixel alpha is below 249.
     */
    public static Bitmap shapeIcon(Bitmap bitmap) {
        boolean isTransparent = true;
        ShapeParams[] outShapeParams = new ShapeParams[1];
        detectShape(bitmap, outShapeParams);
        ShapeParams shapeParams = outShapeParams[0];
        if (shapeParams == null) {
            return null;
        }
        final AdaptiveIconShape defaultShape = AdaptiveIconShape.ROUNDED_SQUARE;
        // The centre pixel's alpha decides whether the icon counts as having a transparent middle.
        if (Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)) < 249) {
            isTransparent = true;
        } else {
            isTransparent = false;
        }
        if (defaultShape.isCircleShape() && ShapeRenderer.sameShape(shapeParams.shape, AdaptiveIconShape.CIRCLE)) {
            return null;
        }
        if (!isTransparent && ShapeRenderer.sameShape(shapeParams.shape, AdaptiveIconShape.SQUARE)) {
            return ShapeRenderer.renderShape(defaultShape, bitmap, shapeParams);
        }
        // With an opaque centre, any detected shape other than sNone is re-rendered into
        // ROUNDED_SQUARE.
        if (!isTransparent && !ShapeRenderer.sameShape(shapeParams.shape, AdaptiveIconShape.sNone)) {
            return ShapeRenderer.renderShape(defaultShape, bitmap, shapeParams);
        }
        return null;
    }

    /**
     * Shapes the bitmap only when the "use_icon_shape" preference is on (it defaults to true) and
     * the bitmap is not already cached. Otherwise, or when rendering yields null, the input bitmap
     * itself is returned.
     */
    public final Bitmap applyShape(final Bitmap bitmap, final AdaptiveIconShape requestedIconShape, final IconRequest request) {
        if (bitmap != null && Prefs.getInstance(this.context).getBoolean(Prefs.getPreferencesName(this.context), "use_icon_shape", true)
                && shapeCache.get(bitmap) != Boolean.TRUE) {
            final ShapeParams[] outShapeParams = new ShapeParams[1];
            detectShape(bitmap, outShapeParams);
            // The cache check in the condition means detectShape cannot take its early return
            // here, so outShapeParams[0] is filled.
            outShapeParams[0].padding = 0;
            int reshape = (TextUtils.equals("", "com.android.vending") || browserPackages.contains("")) ? -1 : 0;
            if (TextUtils.equals("com.whatsapp", "")) {
                final ShapeParams shapeParams = outShapeParams[0];
                outShapeParams[0] = new ShapeParams(shapeParams.scale, shapeParams.offsetX, shapeParams.offsetY, AdaptiveIconShape.sNone, shapeParams.bounds);
            }
            final ShapeParams shapeParams2 = outShapeParams[0];
            shapeParams2.contentScale = 1.0f;
            shapeParams2.scale *= 1.0f;
            shapeParams2.padding = 0;
            // The render uses the static iconSize, so its output size depends on which instance
            // was constructed last.
            final Bitmap rendered = ShapeRenderer.renderIcon(requestedIconShape, bitmap, IconShaper.iconSize, shapeParams2, reshape, request);
            final Bitmap result = (rendered == null) ? bitmap : rendered;
            // Caching the returned bitmap makes a second call with it return it unchanged.
            shapeCache.put(result, Boolean.TRUE);
            return result;
        }
        return bitmap;
    }

}
