package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

public final class IconShaper {
    public final Context context;
    /**
     * Static, so each new IconShaper replaces the size used by every instance.
     */
    public static int iconSize;
    /**
     * Weak keys drop out once a bitmap is no longer referenced elsewhere. A marked bitmap is never
     * detected or rendered again while it stays reachable.
     */
    public static final WeakHashMap shapeCache = new WeakHashMap();
    public static final List browserPackages = Arrays.asList("com.android.chrome" , "com.chrome.beta" , "com.chrome.beta" , "com.chrome.dev" , "com.chrome.canary");

    public IconShaper(Context context, int iconSize) {
        this.context = context;
        IconShaper.iconSize = iconSize;
    }

    /**
     * Returns without writing outShapeParams when shapeCache already marks the bitmap, so callers
     * must check the cache first or handle a null entry.
     */
    public static void detectShape(Bitmap bitmap, ShapeParams[] outShapeParams) {
        if (shapeCache.get(bitmap) == Boolean.TRUE) {
            return;
        }
        IconShape fallbackShape = IconShape.NONE;
        // Both sizes use the smaller side, so only the top-left square of a non-square bitmap is
        // scanned.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int height = Math.min(bitmap.getWidth(), bitmap.getHeight());

        EdgeScanner leftScanner = new EdgeScanner(height);
        EdgeScanner topScanner = new EdgeScanner(height);
        EdgeScanner rightScanner = new EdgeScanner(height);
        EdgeScanner bottomScanner = new EdgeScanner(height);

        // For a side of 108 these are rows or columns 27, 54 and 81. These are the sample points
        // compared in the symmetry checks.
        int quarter = height / 4;
        int halfHeight = height / 2;
        int threeQuarter = height - quarter;

        // Per row: first opaque pixel seen from the left and from the right
        for (int i = 0; i < height; i++) {
            // The value is preset before the scan. A row with no qualifying pixel in its half
            // never reaches record.
            EdgeProfile leftProfile = (EdgeProfile) leftScanner.looseProfile;
            leftProfile.values[i] = ((EdgeProfile) leftScanner.strictProfile).values[i] = 1.0f;
            
            int x;
            for (x = 0; x < halfHeight; ++x) {
                final int ch = bitmap.getPixel(x, i);
                if (Color.alpha(ch) > 160) {
                    leftScanner.record(ch, x, i, true);
                    break;
                }
            }
            ((EdgeProfile) rightScanner.looseProfile).values[i] = ((EdgeProfile) rightScanner.strictProfile).values[i] = 1.0f;
            for (x = height - 1; x > halfHeight; --x) {
                final int ch = bitmap.getPixel(x, i);
                if (Color.alpha(ch) > 160) {
                    rightScanner.record(ch, x, i, true);
                    break;
                }
            }
        }
        
        // Per column: first opaque pixel seen from the top and from the bottom
        for (int i = 0; i < height; i++) {
            EdgeProfile topProfile = (EdgeProfile) topScanner.looseProfile;
            // Columns are preset to 1.3, not the 1.0 used for rows.
            topProfile.values[i] = ((EdgeProfile) topScanner.strictProfile).values[i] = 1.3f;
            
            int y;
            for (y = 0; y < halfHeight; ++y) {
                final int ch = bitmap.getPixel(i, y);
                if (Color.alpha(ch) > 160) {
                    topScanner.record(ch, i, y, false);
                    break;
                }
            }
            ((EdgeProfile) bottomScanner.looseProfile).values[i] = ((EdgeProfile) bottomScanner.strictProfile).values[i] = 1.3f;
            for (y = width - 1; y > halfHeight; --y) {
                final int ch = bitmap.getPixel(i, y);
                if (Color.alpha(ch) > 160) {
                    bottomScanner.record(ch, i, y, false);
                    break;
                }
            }
        }
        int[] leftEdges = (int[]) leftScanner.edges;
        int edgeMid = leftEdges.length / 2;
        // Uses the middle entries of the edges arrays. For a side of 108 with entries 10 on the
        // left and 95 on the right, offsetX is 107 - 95 - 10 = 2.
        int offsetX = height - 1 - ((int[]) rightScanner.edges)[edgeMid] - leftEdges[edgeMid];
        int[] topEdges = (int[]) topScanner.edges;
        int offsetY = height - 1 - ((int[]) bottomScanner.edges)[edgeMid] - topEdges[edgeMid];

        // About 63% of the side must pass. For a side of 108 this is 108 * 121 / 192 = 68 rows or
        // columns.
        int toleranceValue = height * 121 / 192;
        float f = 1.0f;

        while (f > 0.5f) {
            int lc = ((EdgeProfile) leftScanner.primaryProfile).countAbove(f);
            int tc = ((EdgeProfile) topScanner.primaryProfile).countAbove(f);
            int rc = ((EdgeProfile) rightScanner.primaryProfile).countAbove(f);
            int bc = ((EdgeProfile) bottomScanner.primaryProfile).countAbove(f);
            boolean leftOk = lc >= toleranceValue;
            boolean topOk = tc >= toleranceValue;
            // The opposite side is judged together with its partner, against twice the tolerance.
            boolean rightOk = lc + rc >= 2 * toleranceValue;
            boolean bottomOk = tc + bc >= 2 * toleranceValue;
            if (leftOk && topOk && rightOk && bottomOk) {
                f = Math.max(0.5f, f);
                break;
            }
            f -= 0.01f;
        }
        if (f <= 0.5f) {
            f = Math.max(0.5f, f);
        }
        // Each search steps down by 0.01 from 1.0 and stops at the result of the previous one, so
        // the thresholds never decrease: f <= finalStrictF <= fRounded <= fSquare, with f never
        // below 0.5.
        float strictF = 1.0f;
        while (strictF > f) {
            int lc2 = ((EdgeProfile) leftScanner.secondaryProfile).countAbove(strictF);
            int tc2 = ((EdgeProfile) topScanner.secondaryProfile).countAbove(strictF);
            int rc2 = ((EdgeProfile) rightScanner.secondaryProfile).countAbove(strictF);
            int bc2 = ((EdgeProfile) bottomScanner.secondaryProfile).countAbove(strictF);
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

        EdgeProfile leftLoose = (EdgeProfile) leftScanner.looseProfile;
        EdgeProfile topLoose = (EdgeProfile) topScanner.looseProfile;
        EdgeProfile rightLoose = (EdgeProfile) rightScanner.looseProfile;
        EdgeProfile bottomLoose = (EdgeProfile) bottomScanner.looseProfile;
        float fRounded = 1.0f;
        boolean isCircle = false;
        boolean isSamsungSquircle = false;
        while (fRounded > finalStrictF) {
            int lc3 = leftLoose.countAbove(fRounded);
            int tc3 = topLoose.countAbove(fRounded);
            int rc3 = rightLoose.countAbove(fRounded);
            int bc3 = bottomLoose.countAbove(fRounded);
            boolean isLeftMaxSymmetrical = lc3 >= toleranceValue;
            boolean isRightMaxSymmetrical = tc3 >= toleranceValue;
            boolean isTopMaxSymmetrical = lc3 + rc3 >= 2 * toleranceValue;
            boolean isBottomMaxSymmetrical = tc3 + bc3 >= 2 * toleranceValue;

            if (isLeftMaxSymmetrical && isRightMaxSymmetrical && isTopMaxSymmetrical && isBottomMaxSymmetrical) {
                boolean isHorizontallySymmetric = EdgeScanner.isValid(leftScanner, true)
                        && EdgeScanner.isValid(topScanner, true)
                        && EdgeScanner.isValid(rightScanner, false)
                        && EdgeScanner.isValid(bottomScanner, false)
                        && approxEqual(leftLoose.values[quarter], leftLoose.values[threeQuarter], 0.04f)
                        && approxEqual(rightLoose.values[quarter], rightLoose.values[threeQuarter], 0.04f)
                        && approxEqual(leftLoose.values[quarter], rightLoose.values[quarter], 0.04f)
                        && approxEqual(leftLoose.values[threeQuarter], rightLoose.values[threeQuarter], 0.04f)
                        && !(leftLoose.values[halfHeight] <= leftLoose.values[quarter])
                        && !(rightLoose.values[halfHeight] <= rightLoose.values[quarter])
                        && approxEqual(leftLoose.values[halfHeight], rightLoose.values[halfHeight], 0.04f);
                
                // A circle must pass the symmetry checks and have every loose profile spread below
                // 0.05.
                isCircle = isHorizontallySymmetric
                        && !(leftLoose.spread() >= 0.05f)
                        && !(rightLoose.spread() >= 0.05f)
                        && !(topLoose.spread() >= 0.05f)
                        && !(bottomLoose.spread() >= 0.05f);
                
                // Further check for Samsung Squircle specific edges
                float tolerance = (float) height / 72.0F;
                boolean samsungSquircleEdges = false;
                // Tried only on symmetric shapes whose threshold fell below 0.91. Every spread
                // must lie within 0.08 of 0.097, that is between 0.017 and 0.177.
                if (isHorizontallySymmetric && fRounded < 0.91f) {
                    samsungSquircleEdges = approxEqual(leftEdges[0] / 2, leftEdges[1], tolerance)
                            && approxEqual(leftEdges[leftEdges.length - 1] / 2, leftEdges[leftEdges.length - 2], tolerance)
                            && approxEqual(topEdges[0] / 2, topEdges[1], tolerance)
                            && approxEqual(topEdges[topEdges.length - 1] / 2, topEdges[topEdges.length - 2], tolerance)
                            && approxEqual(leftLoose.spread(), 0.097f, 0.08f)
                            && approxEqual(topLoose.spread(), 0.097f, 0.08f)
                            && approxEqual(rightLoose.spread(), 0.097f, 0.08f)
                            && approxEqual(bottomLoose.spread(), 0.097f, 0.08f);
                }
                isSamsungSquircle = samsungSquircleEdges;
                break;

            }
            fRounded -= 0.01f;
        }
        // When no step matches, fRounded drops to 0.5. If finalStrictF is above 0.5, the check
        // below then yields NONE. If finalStrictF is exactly 0.5, it yields ROUNDED_SQUARE, since
        // isCircle and isSamsungSquircle were cleared.
        if (fRounded <= finalStrictF) {
            fRounded = 0.5f;
            isCircle = false;
            isSamsungSquircle = false;
        }

        IconShape currentShape;
        if (fRounded < finalStrictF) {
            currentShape = fallbackShape;
            fRounded = finalStrictF;
        } else if (isCircle) {
            currentShape = IconShape.CIRCLE;
        } else if (isSamsungSquircle) {
            currentShape = IconShape.SAMSUNG_SQUIRCLE;
        } else {
            currentShape = IconShape.ROUNDED_SQUARE;
        }

        float fSquare = 1.0f;
        boolean isSquare = false;
        while (fSquare > fRounded) {
            int lc4 = ((EdgeProfile) leftScanner.strictProfile).countAbove(fSquare);
            int tc4 = ((EdgeProfile) topScanner.strictProfile).countAbove(fSquare);
            int rc4 = ((EdgeProfile) rightScanner.strictProfile).countAbove(fSquare);
            int bc4 = ((EdgeProfile) bottomScanner.strictProfile).countAbove(fSquare);
            boolean leftSquare = lc4 >= toleranceValue;
            boolean rightSquare = tc4 >= toleranceValue;
            boolean topSquare = lc4 + rc4 >= 2 * toleranceValue;
            boolean bottomSquare = tc4 + bc4 >= 2 * toleranceValue;

            if (leftSquare && rightSquare && topSquare && bottomSquare) {
                EdgeProfile leftStrict = (EdgeProfile) leftScanner.strictProfile;
                EdgeProfile rightStrict = (EdgeProfile) rightScanner.strictProfile;
                // Check balance and consistency for SQUARE shape
                if (leftStrict.spread() < 0.05f && rightStrict.spread() < 0.05f
                        && ((EdgeProfile) topScanner.strictProfile).spread() < 0.05f
                        && ((EdgeProfile) bottomScanner.strictProfile).spread() < 0.05f
                        && EdgeScanner.isBalanced(leftScanner) && EdgeScanner.isBalanced(topScanner)
                        && EdgeScanner.isBalanced(rightScanner) && EdgeScanner.isBalanced(bottomScanner)) {
                    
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
                isSquare = false;
                break;
            }
            fSquare -= 0.01f;
        }
        
        if (fSquare == fRounded) {
            fSquare = 0.5f;
        }
        // Only a square match found above fRounded replaces the shape and scale. If the counts
        // passed but the balance or shape checks failed, the result is ROUNDED_SQUARE at fSquare.
        if (fSquare > fRounded) {
            currentShape = isSquare ? IconShape.SQUARE : IconShape.ROUNDED_SQUARE;
            fRounded = fSquare;
        }
        // Scales of 0.98 or more snap to exactly 1.0.
        if (fRounded >= 0.98f) {
            fRounded = 1.0f;
        }
        // Only SQUARE carries bounds, taken from the left and right scanners.
        outShapeParams[0] = (currentShape == IconShape.SQUARE)
                ? new ShapeParams(fRounded, offsetX, offsetY, currentShape,
                new ShapeBounds(leftScanner.firstIndex, leftScanner.lastIndex, rightScanner.firstIndex, rightScanner.lastIndex))
                : new ShapeParams(fRounded, offsetX, offsetY, currentShape);
    }

    public static boolean approxEqual(float a, float b, float epsilon) {
        // The bound is inclusive: a difference equal to epsilon counts as equal.
        return Math.abs(a - b) <= epsilon;
    }

    public static Bitmap shapeIcon(Bitmap bitmap) {
        boolean isTransparent = true;
        ShapeParams[] outShapeParams = new ShapeParams[1];
        detectShape(bitmap, outShapeParams);
        ShapeParams shapeParams = outShapeParams[0];
        final IconShape defaultShape = IconShape.ROUNDED_SQUARE;
        // A centre pixel with alpha below 249 counts as transparent. Such icons are never rendered
        // here, and neither is a NONE shape.
        if (Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)) < 249) {
            isTransparent = true;
        } else {
            isTransparent = false;
        }
        if (defaultShape.isCircular() && ShapeRenderer.sameShape(shapeParams.shape, IconShape.CIRCLE)) {
            return null;
        }
        if (!isTransparent && ShapeRenderer.sameShape(shapeParams.shape, IconShape.SQUARE)) {
            return ShapeRenderer.renderShape(defaultShape, bitmap, shapeParams);
        }
        if (!isTransparent && !ShapeRenderer.sameShape(shapeParams.shape, IconShape.NONE)) {
            return ShapeRenderer.renderShape(defaultShape, bitmap, shapeParams);
        }
        return null;
    }

    public final Bitmap applyShape(final Bitmap bitmap, final IconShape requestedIconShape, final IconRequest request) {
        // The "use_icon_shape" preference defaults to true when it is unset.
        if (bitmap != null && Prefs.getInstance(this.context).getBoolean(Prefs.getPreferencesName(this.context), "use_icon_shape", true)
                && shapeCache.get(bitmap) != Boolean.TRUE) {
            final ShapeParams[] outShapeParams = new ShapeParams[1];
            detectShape(bitmap, outShapeParams);
            // Padding is cleared here and again on shapeParams2 before rendering.
            outShapeParams[0].padding = 0;
            int reshape = (TextUtils.equals("", "com.android.vending") || browserPackages.contains("")) ? -1 : 0;
            if (TextUtils.equals("com.whatsapp", "")) {
                final ShapeParams shapeParams = outShapeParams[0];
                outShapeParams[0] = new ShapeParams(shapeParams.scale, shapeParams.offsetX, shapeParams.offsetY, IconShape.NONE, shapeParams.bounds);
            }
            final ShapeParams shapeParams2 = outShapeParams[0];
            shapeParams2.contentScale = 1.0f;
            shapeParams2.scale *= 1.0f;
            shapeParams2.padding = 0;
            final Bitmap renderIcon = ShapeRenderer.renderIcon(requestedIconShape, bitmap, IconShaper.iconSize, shapeParams2, reshape, request);
            // The original bitmap is returned when rendering gives null. Either way, the returned
            // bitmap is marked so a later call passes it through unchanged.
            final Bitmap put = (renderIcon == null) ? bitmap : renderIcon;
            shapeCache.put(put, Boolean.TRUE);
            return put;
        }
        return bitmap;
    }

}
