/*
 * Immutable bundle of an icon's scale, horizontal and vertical offsets, AdaptiveIconShape and
 * corner colors, exposed only through getters.
 */
package launcher.pie.launcher.icon;

import android.graphics.Color;

public final class IconNormalizationResult {

    static {
        new IconNormalizationResult(1.0f, 0, 0, AdaptiveIconShape.sNone);
    }

    private final AdaptiveIconShape mIconShape;
    private final float mScale;
    private final int mHorizontalOffset;
    private final int mVerticalOffset;
    /**
     * Never null when built by the four-argument constructor.
     */
    private final CornerColors cornerColors;

    public final AdaptiveIconShape getIconShape() {
        return this.mIconShape;
    }

    public final float getScale() {
        return this.mScale;
    }

    public final int getmHorizontalOffset() {
        return this.mHorizontalOffset;
    }

    public final int getmVerticalOffset() {
        return this.mVerticalOffset;
    }

    public final CornerColors getCornerColors() {
        return this.cornerColors;
    }

    /**
     * When no colors are given, all four corners default to Color.TRANSPARENT.
     */
    public IconNormalizationResult(
        final float mScale,
        final int mHorizontalOffset,
        final int mVerticalOffset,
        final AdaptiveIconShape mIconShape) {
        this.mScale = mScale;
        this.mHorizontalOffset = mHorizontalOffset;
        this.mVerticalOffset = mVerticalOffset;
        this.mIconShape = mIconShape;
        this.cornerColors = new CornerColors(Color.TRANSPARENT, Color.TRANSPARENT,
            Color.TRANSPARENT, Color.TRANSPARENT);
    }

    /**
     * Colors are stored as passed, so a null argument comes back from getCornerColors.
     */
    public IconNormalizationResult(
        final float scale,
        final int horizontalOffset,
        final int verticalOffset,
        final AdaptiveIconShape mIconShape,
        final CornerColors colors) {
        this.mScale = scale;
        this.mHorizontalOffset = horizontalOffset;
        this.mVerticalOffset = verticalOffset;
        this.mIconShape = mIconShape;
        this.cornerColors = colors;
    }
}
