package unnamed;

import launcher.pie.launcher.icon.AdaptiveIconShape;
import launcher.pie.launcher.icon.CornerColors;

/**
 * What shape detection found in an icon (scale, offset, outline, corner colours), kept mutable so
 * the shaping steps can adjust scale, padding and alpha before drawing.
 */
public final class ShapeParams {
    public float scale;
    public final int offsetX;
    public final int offsetY;
    public final AdaptiveIconShape shape;
    public final CornerColors bounds;
    public int flags;
    public float alpha = 1f;
    public int padding;
    public float contentScale = 1f;

    public ShapeParams(float scale, int offsetX, int offsetY, AdaptiveIconShape shape) {
        this(scale, offsetX, offsetY, shape, null);
    }

    public ShapeParams(float scale, int offsetX, int offsetY, AdaptiveIconShape shape, CornerColors bounds) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
        this.bounds = bounds;
    }
}
