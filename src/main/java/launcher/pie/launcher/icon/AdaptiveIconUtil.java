/*
 * Turns a launcher icon bitmap into an icon of a target adaptive shape in one of two ways. The
 * first fills the shape's quadrants with given corner colours. The second walks the source shape's
 * outline, records opaque colour changes by angle, and paints them as a hard-edged sweep gradient
 * behind the icon clipped to that outline. getAdaptiveIconBitmap chooses a path from the centre
 * pixel's opacity and the detected source shape, and falls back to one derived background colour
 * when sampling gives up. Both target-size builders first draw a cached shadow bitmap through
 * maskShadow, which rebuilds it via initIconShadow whenever the current shape changes. The drawing
 * methods reuse the same per-thread Paint, Canvas, Matrix, Path and Lab buffers, so each one
 * resets them or detaches them before returning.
 */
package launcher.pie.launcher.icon;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Pair;
import android.util.SparseIntArray;

import java.util.regex.Pattern;

import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.bitmapUtils.BitmapBlurHelper;
import launcher.pie.launcher.bitmapUtils.ThreadLocalCanvas;
import launcher.pie.launcher.bitmapUtils.ThreadLocalMatrix;
import launcher.pie.launcher.bitmapUtils.ThreadLocalPaint;
import launcher.pie.launcher.bitmapUtils.ThreadLocalPath;
import launcher.pie.launcher.bitmapUtils.ThreadLocalRect;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.color.BitmapColorExtractor;
import launcher.pie.launcher.graphics.AdaptiveIconDrawableCompat;
import launcher.pie.launcher.util.ColorUtil;

import unnamed.PathBuilder2;
import unnamed.StringUtils;

public abstract class AdaptiveIconUtil {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Per-thread Paint reused by the drawing methods and maskShadow; shaders set on it are cleared
     * afterwards so a later draw on the same thread paints plain.
     */
    private static final ThreadLocalPaint sPaintThreadLocal = new ThreadLocalPaint();

    /**
     * Reference and current Lab colours for outline sampling, held per thread so icon loads on
     * different threads never share these buffers.
     */
    private final static labCacheA labCacheA = new labCacheA();
    private final static ThreadLocalCanvas sCanvasThreadLocal = new ThreadLocalCanvas();
    private final static ThreadLocalMatrix sMatrixThreadLocal = new ThreadLocalMatrix();
    private final static labCacheB labCacheB = new labCacheB();
    private static final ThreadLocalRect[] sRectThreadLocal = {new ThreadLocalRect(),
            new ThreadLocalRect()};
    /**
     * Slot 0 holds the scaled source outline and later the target-shape path; slot 1 holds the 85%
     * inner outline. Both are emptied after use so no stale path stays in the shared slot.
     */
    private static final ThreadLocalPath[] sPathThreadLocal = {new ThreadLocalPath(),
            new ThreadLocalPath()};
    /**
     * Shape the cached shadow was built for, compared by reference; starting at sNone lets the
     * first request for any other shape build the shadow.
     */
    private static AdaptiveIconShape sAdaptiveIconShape = AdaptiveIconShape.sNone;

    /**
     * Icon mask path string computed once when the class loads and handed out by
     * getDefaultConfigMask.
     */
    private static final String sConfigMask;

    /**
     * Shadow bitmap for sAdaptiveIconShape, drawn under clipped icons by maskShadow; null until
     * first built.
     */
    private static Bitmap sAdaptiveShadow;


    /**
     * Euclidean distance between two Lab colours: (50,0,0) and (53,4,0) give sqrt(9+16) = 5, which
     * the sampler treats as a real but gradual change.
     */
    private static final double colorDistance(double[] first, double[] second) {
        double deltaL = first[0] - second[0];
        double deltaA = first[1] - second[1];
        double deltaB = first[2] - second[2];
        return Math.sqrt(deltaL * deltaL + deltaA * deltaA + deltaB * deltaB);
    }

    static {
        new Pair<>(0, 0);

        if (Build.VERSION.SDK_INT >= 26) {
            Class[] parameterTypes = new Class[]{Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE};
            NoSuchMethodException ex = null;

            try {
                AssetManager.class.getMethod("setConfiguration", parameterTypes);
            } catch (NoSuchMethodException ex1) {
                ex = ex1;
            }
        } else {
            Class[] parameterTypes =
                    new Class[]{Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE};
            NoSuchMethodException ex = null;

            try {
                AssetManager.class.getMethod("setConfiguration", parameterTypes);
            } catch (NoSuchMethodException ex2) {
                ex = ex2;
            }
        }

        // From API 26 the mask comes from the framework string resource config_icon_mask, with
        // every run of line breaks and whitespace collapsed to one space; earlier releases use a
        // fixed path string.
        String configMask = "";
        if (Build.VERSION.SDK_INT >= 26) {
            int iconMaskId = Resources.getSystem()
                    .getIdentifier("config_icon_mask", "string", "android");
            configMask = Resources.getSystem()
                    .getString(iconMaskId);
            configMask = Pattern.compile("[\\r\\n\\s]+").matcher(configMask)
                    .replaceAll(" ");
        } else {
            configMask = "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0";
        }
        sConfigMask = configMask;

    }

    /**
     * Fits bitmap into targetShape at targetIconSize. Icons with an opaque centre and a recognised
     * source shape are re-clipped through outline or corner sampling. Anything else is scaled onto
     * a solid background, and so is a sampling pass that gives up with null, except in the circle
     * case. A backgroundColor of 0 means derive one from the icon; any other value is used as
     * given.
     */
    public static final Bitmap getAdaptiveIconBitmap(AdaptiveIconShape targetShape, Bitmap bitmap, int targetIconSize,
            IconNormalizationResult info, int backgroundColor, AdaptiveDrawableLayersHolder holder) {
        // A translucent centre pixel means the icon does not fill its own shape.
        boolean transparentCenter =
                Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)) < 249;
        // Circle source onto a circle-like target goes straight to outline sampling, and its
        // result, null from an aborted pass included, is returned without the fallback.
        if (!transparentCenter && targetShape.isCircleShape()
                && sameEquals(info.getIconShape(), AdaptiveIconShape.CIRCLE)) {
            return getClipAdaptiveBitmap(targetShape, bitmap, targetIconSize, info);
        }
        Bitmap clipped;
        // Square sources: square-family targets get the quadrant fill from the corner colours at
        // info's scale, and other targets go through outline sampling.
        if (!transparentCenter && sameEquals(info.getIconShape(), AdaptiveIconShape.SQUARE)) {
            if (targetShape.isSameShape(AdaptiveIconShape.SQUARE)
                    || targetShape.isSameShape(AdaptiveIconShape.ROUNDED_SQUARE)
                    || targetShape.isSameShape(AdaptiveIconShape.S_SQUIRCLE)) {
                clipped = getClipAdaptiveBitmap(targetShape, bitmap, info.getScale(), targetIconSize,
                        info.getCornerColors());
            } else if (!sameEquals(info.getIconShape(), AdaptiveIconShape.sNone)) {
                clipped = getClipAdaptiveBitmap(targetShape, bitmap, targetIconSize, info);
            } else {
                clipped = null;
            }
        } else if (!transparentCenter && !sameEquals(info.getIconShape(), AdaptiveIconShape.sNone)) {
            clipped = getClipAdaptiveBitmap(targetShape, bitmap, targetIconSize, info);
        } else {
            clipped = null;
        }
        // Non-null means a clip succeeded; null from an aborted sampling pass or an unclipped case
        // continues to the fallback.
        if (clipped != null) {
            return clipped;
        }
        if (backgroundColor == 0) {
            int dominantColor = LauncherHelper.getDominantColor(BitmapColorExtractor.extract(bitmap));
            // A grey dominant colour (equal R, G and B) gives opaque white, -1 being 0xFFFFFFFF as
            // an ARGB int.
            if (Color.red(dominantColor) == Color.green(dominantColor)
                    && Color.red(dominantColor) == Color.blue(dominantColor)) {
                backgroundColor = -1;
            } else {
                // Derive the background from the dominant colour and a translucent white.
                int overlay = 0x89FFFFFF;
                // Alpha fractions for the blend: the overlay's own weight, and remaining (one
                // minus it) as the share left for the dominant colour.
                float overlayAlpha = Color.alpha(overlay) / 255.0F;
                float colorAlpha = Color.alpha(dominantColor) / 255.0F;
                float remaining = 1.0F - overlayAlpha;
                float alpha = StringUtils.blendAlpha(colorAlpha, remaining, overlayAlpha, 255.0F);
                float red = PathBuilder2.blendChannel(colorAlpha, Color.red(dominantColor), remaining,
                        Color.red(overlay) * overlayAlpha);
                float green = PathBuilder2.blendChannel(colorAlpha, Color.green(dominantColor), remaining,
                        Color.green(overlay) * overlayAlpha);
                float blue = PathBuilder2.blendChannel(colorAlpha, Color.blue(dominantColor), remaining,
                        overlayAlpha * Color.blue(overlay));
                // The blended channels are truncated, not rounded, when packed back into a colour
                // int.
                backgroundColor = Color.argb((int) alpha, (int) red, (int) green, (int) blue);
            }
        }
        // Index 0 of the returned pair decides the scale: anything other than 1 uses 65% of info's
        // scale (0.9 gives 0.585), while exactly 1 takes index 1 times the target shape's own
        // scale.
        float[] huaweiRuleAndScaleIcon = Utilities.isHUAWEIRuleAndScaleIcon(bitmap);
        // The fallback reuses the corner-colour clip with a CornerColors built from
        // backgroundColor, so the shape behind the scaled icon is filled from that single colour.
        Bitmap extendedBitmap = getClipAdaptiveBitmap(targetShape, bitmap,
                huaweiRuleAndScaleIcon[0] != 1.0F ? info.getScale() * 0.65F
                        : huaweiRuleAndScaleIcon[1] * targetShape.getScale(),
                targetIconSize, new CornerColors(backgroundColor));
        bitmap.getWidth();
        return extendedBitmap;
    }

    /**
     * Returns the same string on every call; it is computed once in the static initializer.
     */
    public static String getDefaultConfigMask() {
        return sConfigMask;
    }

    public static CornerConfig getRoundCorner(int corner) {
        return new CornerConfig(corner, CornerType.ROUND);
    }

    /**
     * Outline-sampling pass that rebuilds the icon at its own size. The result is a new bitmap
     * with the source's dimensions: a sweep of the border colours sits behind the icon, clipped to
     * its detected shape. Unlike getClipAdaptiveBitmap, it does no resize and adds no target mask
     * or shadow. Returns null when more than 45 sharp colour jumps are found along the outline.
     */
    public static Bitmap iconpackExtendBitmap(AdaptiveIconShape targetShape, Bitmap bitmap,
            IconNormalizationResult info) {
        double[] labValue0 = labCacheA.get();
        double[] labValue1 = labCacheB.get();
        SparseIntArray colorMap = new SparseIntArray(360);
        Matrix iconExtraScale = (Matrix) sMatrixThreadLocal.get();

        // Shape paths live in a 100x100 box; the smaller bitmap side sets the scale, so a
        // 192-pixel icon maps the box with factor 1.92.
        int bitmapHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
        iconExtraScale.setScale(bitmapHeight / 100.0F, bitmapHeight / 100.0F);
        // Shift the outline by half the negated normalisation offsets, so a horizontal offset of
        // 10 moves it 5 pixels left; a negative vertical shift moves one more pixel up.
        float offsetX = -info.getmHorizontalOffset() / 2.0F;
        float offsetY = -info.getmVerticalOffset() / 2.0F;
        iconExtraScale.postTranslate(offsetX, offsetY < 0.0F ? offsetY - 1.0F : offsetY);
        float center = bitmapHeight / 2.0F;
        // Resize about the centre by the shape's scale divided by the icon scale, then by the
        // shape's second scale; the later canvas scale by info.getScale() cancels the division
        // when the bitmap is square.
        iconExtraScale.postScale(info.getIconShape().getScaleNoZore() / info.getScale(),
                info.getIconShape().getScaleNoZore() / info.getScale(), center, center);
        iconExtraScale.postScale(info.getIconShape().secondScale(),
                info.getIconShape().secondScale(), center, center);

        // A square source is traced along the rounded-square outline.
        Path sourceIconShapePath = (sameEquals(info.getIconShape(), AdaptiveIconShape.SQUARE)
                ? AdaptiveIconShape.ROUNDED_SQUARE : info.getIconShape()).getPath();
        Path scaleShapePath = sPathThreadLocal[0].get();
        sourceIconShapePath.transform(iconExtraScale, scaleShapePath);
        PathMeasure scaledShape = new PathMeasure(scaleShapePath, false);
        float[] matchOut = new float[2];

        sameEquals(info.getIconShape(), AdaptiveIconShape.SAMSUNG_SQUIRCLE);

        PathMeasure ShapePath90;
        Path shapePath90;
        // A circle-like source going to a non-circle, non-teardrop target also gets an inner
        // outline, scaled to 85% about the origin rather than the centre.
        if (info.getIconShape().isCircleShape() && !targetShape.isCircleShape()
                && targetShape != AdaptiveIconShape.TEARDROP) {
            shapePath90 = sPathThreadLocal[1].get();
            iconExtraScale.reset();
            iconExtraScale.setScale(0.85F, 0.85F);
            scaleShapePath.transform(iconExtraScale, shapePath90);
            ShapePath90 = new PathMeasure(shapePath90, false);
        } else {
            shapePath90 = null;
            ShapePath90 = null;
        }

        // backgroundColor is only ever copied from itself through nextBackgroundColor, so it stays
        // 0 and the erase below leaves the base transparent.
        int lastAngle = 0;
        int backgroundColor = 0;
        int lastColor = 0;
        int changeLimitCount = 0;
        int nextBackgroundColor = 0;
        boolean completed = true;

        // Sample the colour along the shape outline once per degree; too many sharp changes abort.
        for (int index = 0; index < 360; ++index) {
            float len = index;
            // Dividing by 359 puts index 0 at the path start and index 359 at its full length; on
            // a 600-pixel outline, index 180 lands about 300.8 along it.
            scaledShape.getPosTan(scaledShape.getLength() * len / 359.0F, matchOut, null);
            // Rounded positions are clamped against maxCoordinate, the last pixel index, before
            // getPixel reads them.
            int maxCoordinate = bitmapHeight - 1;
            int x = LauncherHelper.clampToRange(LauncherHelper.roundToInt(matchOut[0]), maxCoordinate);
            int y = LauncherHelper.clampToRange(LauncherHelper.roundToInt(matchOut[1]), maxCoordinate);
            double half = bitmapHeight / 2;
            // atan2(x - half, half - y) measures clockwise from straight up, and adding 270 moves
            // zero to the right-hand side, where SweepGradient starts. Right of centre gives
            // 90+270 = 0, below gives 180+270 = 90, left gives -90+270 = 180, with halves rounded
            // away from zero.
            double degrees = Math.toDegrees(Math.atan2(x - half, half - y));
            int angle = ((int) (degrees < 0.0D ? degrees - 0.5D : degrees + 0.5D) + 270) % 360;

            int pixel_Color = bitmap.getPixel(x, y);

            // Pixels with alpha under 249 lie off the opaque icon and add nothing to the map.
            if (Color.alpha(pixel_Color) < 249) {
                nextBackgroundColor = backgroundColor;
                lastAngle = y;
            } else if (index == 0) {
                ColorUtil.toLab(pixel_Color, labValue0);
                colorMap.put(angle, pixel_Color);
                if (angle >= lastAngle) {
                    colorMap.put(0, pixel_Color);
                }
                lastAngle = y;
                lastColor = pixel_Color;
            } else {
                boolean change = false;
                // An identical colour int skips the Lab conversion and counts as no change.
                if (pixel_Color != lastColor) {
                    double distance = 0.0D;
                    if (pixel_Color != lastColor) {
                        ColorUtil.toLab(pixel_Color, labValue1);
                        distance = colorDistance(labValue0, labValue1);
                    }

                    // Jumps above 17 in Lab distance are counted but not recorded, and the 46th
                    // one aborts the pass. Distances of 0.5 or less count as the same colour, and
                    // anything between is recorded at its angle and becomes the new reference.
                    if (distance > 17.0D) {
                        ++changeLimitCount;
                        if (changeLimitCount > 45) {
                            completed = false;
                            break;
                        }
                    } else if (!(distance <= 0.5D)) {
                        colorMap.put(angle, pixel_Color);
                        if (angle >= lastAngle) {
                            colorMap.put(0, pixel_Color);
                        } else {
                            angle = lastAngle;
                        }

                        // The accepted colour's Lab values become the reference for the following
                        // samples.
                        System.arraycopy(labValue1, 0, labValue0, 0, labValue1.length);
                        lastColor = pixel_Color;
                        change = true;
                    }
                }

                if (change) {
                    lastAngle = angle;
                    if (shapePath90 == null && ShapePath90 != null) {
                        ShapePath90.getPosTan(ShapePath90.getLength() * len / 359.0F, matchOut, null);
                        int innerColor = bitmap.getPixel(
                                LauncherHelper.clampToRange(LauncherHelper.roundToInt(matchOut[0]), maxCoordinate),
                                LauncherHelper.clampToRange(LauncherHelper.roundToInt(matchOut[1]), maxCoordinate));
                        if (innerColor != backgroundColor && innerColor != lastColor) {
                            ColorUtil.toLab(innerColor, labValue1);
                            colorDistance(labValue0, labValue1);
                        }
                    }
                    nextBackgroundColor = backgroundColor;
                } else {
                    lastAngle = y;
                }
            }

            backgroundColor = nextBackgroundColor;
        }

        // The inner outline lives in a shared thread-local slot, so it is emptied before any exit.
        if (shapePath90 != null) {
            shapePath90.reset();
        }

        // More than 45 sharp jumps end the pass with null, after emptying the shared outline.
        if (!completed) {
            scaleShapePath.reset();
            return null;
        }

        Paint paint = sPaintThreadLocal.get();
        Canvas canvas = sCanvasThreadLocal.get();
        Bitmap extendedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        extendedBitmap.eraseColor(backgroundColor);
        // Each recorded angle becomes two stops of the same colour, spanning up to the next key
        // (360 for the last), which gives hard-edged sectors. Keys {0: red, 90: blue} give colours
        // [red, red, blue, blue] at positions [0, 0.25, 0.25, 1]. SparseIntArray keeps its keys
        // sorted, so the positions rise.
        int gradientSize = colorMap.size() * 2;
        int[] blanceGradient = new int[gradientSize];
        float[] gradientPositions = new float[colorMap.size() * 2];
        int restoreCount;
        try {
            canvas.setBitmap(extendedBitmap);
            int size = colorMap.size();
            for (int index = 0; index < size; ) {
                int color = colorMap.valueAt(index);
                int position = index * 2;
                blanceGradient[position] = color;
                blanceGradient[position + 1] = color;
                int startAngle = colorMap.keyAt(index);
                index++;
                int endAngle = index < colorMap.size() ? colorMap.keyAt(index) : 360;
                gradientPositions[position] = startAngle / 360.0F;
                gradientPositions[position + 1] = endAngle / 360.0F;
            }

            // With no recorded colour, for instance when every sample is translucent, a fixed
            // colour is painted; its two identical stops make the sweep uniform.
            if (gradientSize == 0) {
                paint.setShader(new SweepGradient(canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F,
                        new int[]{0xFF1A73E8, 0xFF1A73E8}, new float[]{0.5F, 1.0F}));
                canvas.drawRect(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
                paint.setShader(null);
            } else if (gradientSize == 4 && blanceGradient[0] == blanceGradient[1]
                    && blanceGradient[1] == blanceGradient[2] && blanceGradient[2] == blanceGradient[3]) {
                // Two recorded entries sharing one colour, as when key 0 and the first angle hold
                // the same sample, fill the canvas flat instead of building a shader.
                canvas.drawColor(blanceGradient[0]);
            } else {
                paint.setShader(new SweepGradient(canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F,
                        blanceGradient, gradientPositions));
                canvas.drawRect(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
                paint.setShader(null);
            }

            // Save before scaling so the scale and the clip are undone by restoreToCount.
            restoreCount = canvas.save();
        } catch (Throwable e) {
            scaleShapePath.reset();
            throw e;
        }

        try {
            // Draw the icon scaled by info.getScale() about its centre; on a square bitmap this
            // also cancels the outline's earlier division, so the clip keeps the shape's own size.
            canvas.scale(info.getScale(), info.getScale(), bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        } catch (Throwable e) {
            canvas.restoreToCount(restoreCount);
            throw e;
        }

        try {
            // Clip to the source outline so only the icon's shape covers the sweep; a circle
            // source first gets an opaque white disc under it.
            canvas.clipPath(scaleShapePath);
            if (sameEquals(info.getIconShape(), AdaptiveIconShape.CIRCLE)) {
                canvas.drawColor(-1);
            }

            // Matching the source's density keeps drawBitmap from rescaling it.
            canvas.setDensity(bitmap.getDensity());
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            canvas.restoreToCount(restoreCount);
        } catch (Throwable ignored) {
            // A failed draw leaves only the sampled background.
        }

        // Detach the shared canvas and empty the shared outline before handing the bitmap out.
        canvas.setBitmap(null);
        scaleShapePath.reset();
        return extendedBitmap;
    }


    /**
     * Rebuilds the shared shadow for an explicitly given shape, only when it differs by reference
     * from the shape it was last built for.
     */
    public static void initCustomIconShadow(AdaptiveIconShape targetAdaptiveIconShape) {
        if (sAdaptiveIconShape != targetAdaptiveIconShape) {
            AdaptiveIconUtil.sAdaptiveShadow = initIconShadow(targetAdaptiveIconShape);
            sAdaptiveIconShape = targetAdaptiveIconShape;
        }
    }


    /**
     * Builds the shadow bitmap from an AdaptiveIconDrawableCompat with two solid colour layers,
     * set to the given shape. It is drawn at the device profile's iconBitmapSize and the result of
     * BitmapBlurHelper.drawBlur is returned.
     */
    private static Bitmap initIconShadow(AdaptiveIconShape AdaptiveIconShape) {
        AdaptiveIconDrawableCompat adaptiveIconDrawable = new AdaptiveIconDrawableCompat(
                new ColorDrawable(Color.WHITE), new ColorDrawable(Color.RED));
        adaptiveIconDrawable.setAdaptiveIconShape(AdaptiveIconShape);
        int iconSize = LauncherAppState.getIDP(LauncherApplication.getContext()).iconBitmapSize;
        Canvas c = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        c.setBitmap(bitmap);
        adaptiveIconDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        adaptiveIconDrawable.draw(c);
        bitmap.eraseColor(0);
        int restoreCount = c.save();

        adaptiveIconDrawable.draw(c);
        c.restoreToCount(restoreCount);
        c.setBitmap(null);

        // The helper is created with the same icon size the bitmap was drawn at.
        BitmapBlurHelper blurMaskFilter = new BitmapBlurHelper(iconSize);
        return blurMaskFilter.drawBlur(bitmap);
    }

    /**
     * Draws the cached shadow stretched from its full size to the whole canvas. It first tries a
     * lazy build from the current launcher shape. If that shape is the very reference already
     * cached, nothing is rebuilt and a still-null shadow draws nothing.
     */
    public static void maskShadow(Canvas c) {
        if (null == sAdaptiveShadow) {
            initIconShadow();
        }
        if (null != sAdaptiveShadow) {
            c.drawBitmap(sAdaptiveShadow,
                    sRectThreadLocal[0].newRect(sAdaptiveShadow.getWidth(), sAdaptiveShadow.getHeight()),
                    sRectThreadLocal[0].newRect(c.getWidth(), c.getHeight()), sPaintThreadLocal.get());
        }
    }


    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
     * s.equals(t) decides.
     */
    public static boolean sameEquals(Object s, Object t) {
        if (s != null) {
            return s.equals(t);
        }
        return t == null;
    }


    /**
     * Same cache check as initCustomIconShadow, but for the shape LauncherHelper reports as
     * current.
     */
    public static void initIconShadow() {
        AdaptiveIconShape AdaptiveIconShape = LauncherHelper.getIconShape();
        if (sAdaptiveIconShape != AdaptiveIconShape) {
            AdaptiveIconUtil.sAdaptiveShadow = initIconShadow(AdaptiveIconShape);
            sAdaptiveIconShape = AdaptiveIconShape;
        }
    }


    /**
     * Outline-sampling clip into targetShape at targetIconSize. It first builds the extended
     * background at source size exactly as iconpackExtendBitmap does. It then fills an alpha mask
     * of targetShape with that background, over the shared shadow. Returns null when sampling
     * aborts.
     */
    private static Bitmap getClipAdaptiveBitmap(AdaptiveIconShape targetShape,
            Bitmap bitmap, int targetIconSize, IconNormalizationResult info) {
        double[] labValue0 = labCacheA.get();
        double[] labValue1 = labCacheB.get();
        SparseIntArray colorMap = new SparseIntArray(360);
        Matrix iconExtraScale = (Matrix) sMatrixThreadLocal.get();

        // Same 100-box mapping as iconpackExtendBitmap: side/100, a half-offset shift, then shape
        // scale over icon scale and secondScale about the centre.
        int bitmapHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
        iconExtraScale.setScale(bitmapHeight / 100.0F, bitmapHeight / 100.0F);
        float offsetX = -info.getmHorizontalOffset() / 2.0F;
        float offsetY = -info.getmVerticalOffset() / 2.0F;
        iconExtraScale.postTranslate(offsetX, offsetY < 0.0F ? offsetY - 1.0F : offsetY);
        float center = bitmapHeight / 2.0F;
        iconExtraScale.postScale(info.getIconShape().getScaleNoZore() / info.getScale(),
                info.getIconShape().getScaleNoZore() / info.getScale(), center, center);
        iconExtraScale.postScale(info.getIconShape().secondScale(),
                info.getIconShape().secondScale(), center, center);

        Path sourceIconShapePath = (sameEquals(info.getIconShape(), AdaptiveIconShape.SQUARE)
                ? AdaptiveIconShape.ROUNDED_SQUARE : info.getIconShape()).getPath();
        // Slot 0 is fetched again below as the target path, so this outline's reset after the
        // background is drawn must stay before that reuse.
        Path scaleShapePath = sPathThreadLocal[0].get();
        sourceIconShapePath.transform(iconExtraScale, scaleShapePath);
        PathMeasure scaledShape = new PathMeasure(scaleShapePath, false);
        float[] matchOut = new float[2];

        sameEquals(info.getIconShape(), AdaptiveIconShape.SAMSUNG_SQUIRCLE);

        PathMeasure ShapePath90;
        Path shapePath90;
        if (info.getIconShape().isCircleShape() && !targetShape.isCircleShape()
                && targetShape != AdaptiveIconShape.TEARDROP) {
            shapePath90 = sPathThreadLocal[1].get();
            iconExtraScale.reset();
            iconExtraScale.setScale(0.85F, 0.85F);
            scaleShapePath.transform(iconExtraScale, shapePath90);
            ShapePath90 = new PathMeasure(shapePath90, false);
        } else {
            shapePath90 = null;
            ShapePath90 = null;
        }

        int lastAngle = 0;
        int backgroundColor = 0;
        int lastColor = 0;
        int changeLimitCount = 0;
        int nextBackgroundColor = 0;
        boolean completed = true;

        // Sample the colour along the shape outline once per degree; too many sharp changes abort.
        for (int index = 0; index < 360; ++index) {
            float len = index;
            scaledShape.getPosTan(scaledShape.getLength() * len / 359.0F, matchOut, null);
            int maxCoordinate = bitmapHeight - 1;
            int x = LauncherHelper.clampToRange(LauncherHelper.roundToInt(matchOut[0]), maxCoordinate);
            int y = LauncherHelper.clampToRange(LauncherHelper.roundToInt(matchOut[1]), maxCoordinate);
            double half = bitmapHeight / 2;
            double degrees = Math.toDegrees(Math.atan2(x - half, half - y));
            // Zero degrees lies right of centre and angles grow clockwise on screen, the layout
            // SweepGradient uses.
            int angle = ((int) (degrees < 0.0D ? degrees - 0.5D : degrees + 0.5D) + 270) % 360;

            int pixel_Color = bitmap.getPixel(x, y);

            if (Color.alpha(pixel_Color) < 249) {
                nextBackgroundColor = backgroundColor;
                lastAngle = y;
            } else if (index == 0) {
                ColorUtil.toLab(pixel_Color, labValue0);
                colorMap.put(angle, pixel_Color);
                if (angle >= lastAngle) {
                    colorMap.put(0, pixel_Color);
                }
                lastColor = pixel_Color;
                lastAngle = y;
            } else {
                boolean change = false;
                if (pixel_Color != lastColor) {
                    double distance = 0.0D;
                    if (pixel_Color != lastColor) {
                        ColorUtil.toLab(pixel_Color, labValue1);
                        distance = colorDistance(labValue0, labValue1);
                    }

                    // Same thresholds: over 17 counts toward the 45-jump limit, 0.5 or less is
                    // ignored, and anything between is recorded.
                    if (distance > 17.0D) {
                        ++changeLimitCount;
                        if (changeLimitCount > 45) {
                            completed = false;
                            break;
                        }
                    } else if (!(distance <= 0.5D)) {
                        colorMap.put(angle, pixel_Color);
                        if (angle >= lastAngle) {
                            colorMap.put(0, pixel_Color);
                        } else {
                            angle = lastAngle;
                        }

                        System.arraycopy(labValue1, 0, labValue0, 0, labValue1.length);
                        lastColor = pixel_Color;
                        change = true;
                    }
                }

                if (change) {
                    lastAngle = angle;
                    if (shapePath90 == null && ShapePath90 != null) {
                        ShapePath90.getPosTan(ShapePath90.getLength() * len / 359.0F, matchOut, null);
                        int innerColor = bitmap.getPixel(
                                LauncherHelper.clampToRange(LauncherHelper.roundToInt(matchOut[0]), maxCoordinate),
                                LauncherHelper.clampToRange(LauncherHelper.roundToInt(matchOut[1]), maxCoordinate));
                        if (innerColor != backgroundColor && innerColor != lastColor) {
                            ColorUtil.toLab(innerColor, labValue1);
                            colorDistance(labValue0, labValue1);
                        }
                    }
                    nextBackgroundColor = backgroundColor;
                } else {
                    lastAngle = y;
                }
            }

            backgroundColor = nextBackgroundColor;
        }

        if (shapePath90 != null) {
            shapePath90.reset();
        }

        // An abort hands null back to getAdaptiveIconBitmap, which falls back to the solid
        // background except in its circle branch.
        if (!completed) {
            scaleShapePath.reset();
            return null;
        }

        Paint paint = sPaintThreadLocal.get();
        Canvas canvas = sCanvasThreadLocal.get();
        Bitmap background = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        background.eraseColor(backgroundColor);
        // Hard-edged sweep stops, two per recorded angle, built as in iconpackExtendBitmap.
        int gradientSize = colorMap.size() * 2;
        int[] blanceGradient = new int[gradientSize];
        float[] gradientPositions = new float[colorMap.size() * 2];
        int backgroundRestoreCount;
        try {
            canvas.setBitmap(background);
            int size = colorMap.size();
            for (int index = 0; index < size; ) {
                int color = colorMap.valueAt(index);
                int position = index * 2;
                blanceGradient[position] = color;
                blanceGradient[position + 1] = color;
                int startAngle = colorMap.keyAt(index);
                index++;
                int endAngle = index < colorMap.size() ? colorMap.keyAt(index) : 360;
                gradientPositions[position] = startAngle / 360.0F;
                gradientPositions[position + 1] = endAngle / 360.0F;
            }

            if (gradientSize == 0) {
                paint.setShader(new SweepGradient(canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F,
                        new int[]{0xFF1A73E8, 0xFF1A73E8}, new float[]{0.5F, 1.0F}));
                canvas.drawRect(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
                paint.setShader(null);
            } else if (gradientSize == 4 && blanceGradient[0] == blanceGradient[1]
                    && blanceGradient[1] == blanceGradient[2] && blanceGradient[2] == blanceGradient[3]) {
                canvas.drawColor(blanceGradient[0]);
            } else {
                paint.setShader(new SweepGradient(canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F,
                        blanceGradient, gradientPositions));
                canvas.drawRect(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
                paint.setShader(null);
            }

            backgroundRestoreCount = canvas.save();
        } catch (Throwable e) {
            scaleShapePath.reset();
            throw e;
        }

        try {
            canvas.scale(info.getScale(), info.getScale(), bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        } catch (Throwable e) {
            canvas.restoreToCount(backgroundRestoreCount);
            throw e;
        }

        try {
            canvas.clipPath(scaleShapePath);
            if (sameEquals(info.getIconShape(), AdaptiveIconShape.CIRCLE)) {
                canvas.drawColor(-1);
            }

            canvas.setDensity(bitmap.getDensity());
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            canvas.restoreToCount(backgroundRestoreCount);
        } catch (Throwable ignored) {
            // A failed draw leaves only the sampled background.
        }

        canvas.setBitmap(null);
        // Emptying slot 0 here is required because the same path is fetched again as parsePath for
        // the target shape.
        scaleShapePath.reset();

        // scale is fixed at 1, so the clip rectangle below spans the whole target layer: for 192
        // pixels, left = 96 - 96 = 0.
        float scale = 1;
        // ARGB output plus an ALPHA_8 mask of the target shape, both at targetIconSize.
        final Bitmap iconMaskLayer = Bitmap.createBitmap(targetIconSize, targetIconSize,
                Bitmap.Config.ARGB_8888);
        final Bitmap iconStandardLayer = Bitmap.createBitmap(targetIconSize, targetIconSize,
                Bitmap.Config.ALPHA_8);

        final Paint p = sPaintThreadLocal.get();
        final Canvas c = sCanvasThreadLocal.get();
        final Matrix matrix = (Matrix) sMatrixThreadLocal.get();

        c.setBitmap(iconStandardLayer);
        c.setDensity(background.getDensity());
        int restoreCount = c.save();
        try {
            final Path parsePath = sPathThreadLocal[0].get();
            // Target path from its 100 box at targetIconSize/100, drawn scaled by
            // targetShape.getScale() about the centre; an ALPHA_8 bitmap keeps only the coverage.
            matrix.setScale(targetIconSize / 100f, targetIconSize / 100f);
            targetShape.getPath().transform(matrix, parsePath);
            c.scale(targetShape.getScale(), targetShape.getScale(), targetIconSize / 2f,
                    targetIconSize / 2f);
            c.drawPath(parsePath, p);
            parsePath.reset();
            matrix.reset();
        } finally {
            c.restoreToCount(restoreCount);
        }
        c.setBitmap(null);

        c.setBitmap(iconMaskLayer);
        // The shadow goes down first so the shape fill is painted over it.
        maskShadow(c);

        // Drawing an ALPHA_8 bitmap paints with the paint's shader, so the background appears only
        // where the target shape has coverage.
        BitmapShader drawShader = new BitmapShader(background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        matrix.reset();
        // Scale factors map background pixels to target pixels; a 192-pixel background into a
        // 144-pixel layer gives 0.75 on each axis.
        matrix.setScale((float) iconMaskLayer.getWidth() / (float) background.getWidth(),
                (float) iconMaskLayer.getHeight() / (float) background.getHeight());
        matrix.postScale(scale, scale, iconMaskLayer.getWidth() / 2f,
                iconMaskLayer.getHeight() / 2f);
        drawShader.setLocalMatrix(matrix);
        p.setShader(drawShader);

        int centerX = iconMaskLayer.getWidth() / 2;
        int centerY = iconMaskLayer.getHeight() / 2;
        float dstWidth = iconMaskLayer.getWidth() * scale;
        float dstHeight = iconMaskLayer.getHeight() * scale;
        float left = (float) centerX - dstWidth / 2f;
        float top = (float) centerY - dstHeight / 2f;
        int restoreCount_1 = c.save();
        try {
            c.clipRect(left, top, left + dstWidth, top + dstHeight);
            c.setDensity(iconStandardLayer.getDensity());
            c.drawBitmap(iconStandardLayer, 0f, 0f, p);
        } finally {
            c.restoreToCount(restoreCount_1);
        }

        c.setBitmap(null);
        matrix.reset();
        p.setShader(null);

        return iconMaskLayer;
    }

    /**
     * Fills targetShape at targetSize with the corner colours over the shared shadow, then draws
     * bitmap scaled to targetSize and by scale about the centre, shown only inside the shape. Used
     * for square icons onto square-family targets and for the solid-colour fallback.
     */
    public static final Bitmap getClipAdaptiveBitmap(final AdaptiveIconShape targetShape,
            final Bitmap bitmap, final float scale, final int targetSize,
            final CornerColors info) {

        final Bitmap mask = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
        final Bitmap alphaStandard = Bitmap
                .createBitmap(targetSize, targetSize, Bitmap.Config.ALPHA_8);

        final Paint p = sPaintThreadLocal.get();
        final Canvas c = sCanvasThreadLocal.get();
        final Matrix matrix = (Matrix) sMatrixThreadLocal.get();

        c.setDensity(bitmap.getDensity());
        c.setBitmap(alphaStandard);
        int restoreCount = c.save();
        try {
            final Path parsePath = sPathThreadLocal[0].get();
            // Target path from its 100 box, scaled by targetShape.getScaleNoZore() about the
            // centre into the ALPHA_8 mask.
            matrix.setScale(targetSize / 100f, targetSize / 100f);
            targetShape.getPath().transform(matrix, parsePath);
            c.scale(targetShape.getScaleNoZore(), targetShape.getScaleNoZore(), targetSize / 2f,
                    targetSize / 2f);
            c.drawPath(parsePath, p);
            parsePath.reset();
            matrix.reset();
        } finally {
            c.restoreToCount(restoreCount);
        }
        c.setBitmap(null);

        c.setBitmap(mask);

        maskShadow(c);


        final int cornerTopLeftStartColor = info.mTopLeft;
        final int cornerBottomRightEndColor = info.mBottomRight;
        final int cornerBottomLeftStartColor = info.mBottomLeft;
        final int cornerTopRightEndColor = info.mTopRight;

        // Equal corners fill the whole mask once; otherwise each quadrant is filled on its own.
        final boolean all_corner_isCongruence =
                (cornerTopLeftStartColor == cornerTopRightEndColor) && (cornerTopLeftStartColor
                        == cornerBottomLeftStartColor) && (cornerTopLeftStartColor
                        == cornerBottomRightEndColor);

        final int placeholder_Color = -1;

        // Fill each quadrant of the shape with its corner colour; transparent corners are skipped.
        if (all_corner_isCongruence) {
            // A zero corner colour, which is fully transparent, is skipped and leaves just the
            // shadow there.
            if (cornerTopLeftStartColor != 0) {
                p.setColor(cornerTopLeftStartColor);
                c.drawBitmap(alphaStandard, 0, 0, p);
                // The paint colour returns to -1, opaque white, after each fill.
                p.setColor(placeholder_Color);
            }
        } else {
            if (cornerTopLeftStartColor != 0) {
                int cornerRestoreCount = c.save();
                try {
                    // Quadrant edges use integer halves, so an odd size such as 191 splits at 95
                    // and the right and bottom quadrants are one pixel wider.
                    c.clipRect(0, 0, targetSize / 2, targetSize / 2);
                    p.setColor(info.mTopLeft);
                    c.drawBitmap(alphaStandard, 0, 0, p);
                    p.setColor(placeholder_Color);
                } finally {
                    c.restoreToCount(cornerRestoreCount);
                }
            }
            if (cornerTopRightEndColor != 0) {
                int cornerRestoreCount = c.save();
                try {
                    c.clipRect(targetSize / 2, 0, targetSize, targetSize / 2);
                    p.setColor(cornerTopRightEndColor);
                    c.drawBitmap(alphaStandard, 0, 0, p);
                    p.setColor(placeholder_Color);
                } finally {
                    c.restoreToCount(cornerRestoreCount);
                }
            }
            if (cornerBottomLeftStartColor != 0) {
                int cornerRestoreCount = c.save();
                try {
                    c.clipRect(0, targetSize / 2, targetSize / 2, targetSize);
                    p.setColor(cornerBottomLeftStartColor);
                    c.drawBitmap(alphaStandard, 0, 0, p);
                    p.setColor(placeholder_Color);
                } finally {
                    c.restoreToCount(cornerRestoreCount);
                }
            }
            if (cornerBottomRightEndColor != 0) {
                int cornerRestoreCount = c.save();
                try {
                    c.clipRect(targetSize / 2, targetSize / 2, targetSize, targetSize);
                    p.setColor(cornerBottomRightEndColor);
                    c.drawBitmap(alphaStandard, 0, 0, p);
                    p.setColor(placeholder_Color);
                } finally {
                    c.restoreToCount(cornerRestoreCount);
                }
            }
        }

        // The clamp shader maps the source to targetSize and then scales it by scale about the
        // centre; drawing the mask with it shows the icon only inside the shape.
        BitmapShader drawShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        matrix.reset();

        matrix.setScale((float) mask.getWidth() / (float) bitmap.getWidth(),
                (float) mask.getHeight() / (float) bitmap.getHeight());
        matrix.postScale(scale, scale, mask.getWidth() / 2f, mask.getHeight() / 2f);
        drawShader.setLocalMatrix(matrix);
        p.setShader(drawShader);

        // Clip to the scaled icon's centred square so clamped edge pixels do not streak past it.
        // targetSize 192 and scale 0.8 give a 153.6 square from 19.2 to 172.8, and the corner fill
        // stays visible around it.
        int centerX = mask.getWidth() / 2;
        int centerY = mask.getHeight() / 2;
        float dstWidth = mask.getWidth() * scale;
        float dstHeight = mask.getHeight() * scale;
        float left = (float) centerX - dstWidth / 2f;
        float top = (float) centerY - dstHeight / 2f;
        int restoreCount_1 = c.save();
        try {
            c.clipRect(left, top, left + dstWidth, top + dstHeight);
            c.drawBitmap(alphaStandard, 0f, 0f, p);
        } finally {
            c.restoreToCount(restoreCount_1);
        }
        // Detach the canvas and clear the shared matrix and shader so the next caller on this
        // thread starts clean.
        c.setBitmap(null);
        matrix.reset();
        p.setShader(null);

        return mask;
    }
}
