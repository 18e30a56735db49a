package unnamed;

import android.graphics.Bitmap;

import launcher.pie.launcher.icon.AdaptiveIconShape;
import launcher.pie.launcher.icon.AdaptiveIconUtil;
import launcher.pie.launcher.icon.IconNormalizationResult;

/**
 * Redraws a detected icon into a target shape through the icon package's AdaptiveIconUtil.
 */
public final class ShapeRenderer {
    private ShapeRenderer() {
    }

    public static boolean sameShape(Object first, Object second) {
        return AdaptiveIconUtil.sameEquals(first, second);
    }

    /**
     * Extends the icon's own outline to fill the target shape; null when that is not possible.
     */
    public static Bitmap renderShape(AdaptiveIconShape targetShape, Bitmap bitmap, ShapeParams params) {
        return AdaptiveIconUtil.iconpackExtendBitmap(targetShape, bitmap, toResult(params));
    }

    /**
     * Draws the icon at iconSize in the target shape, on backgroundColor where it must shrink.
     */
    public static Bitmap renderIcon(AdaptiveIconShape targetShape, Bitmap bitmap, int iconSize, ShapeParams params,
            int backgroundColor, IconRequest request) {
        return AdaptiveIconUtil.getAdaptiveIconBitmap(targetShape, bitmap, iconSize, toResult(params), backgroundColor, null);
    }

    private static IconNormalizationResult toResult(ShapeParams params) {
        if (params.bounds != null) {
            return new IconNormalizationResult(params.scale, params.offsetX, params.offsetY, params.shape, params.bounds);
        }
        return new IconNormalizationResult(params.scale, params.offsetX, params.offsetY, params.shape);
    }
}
