/*
 * Draws subclass content into a draw scope, passing alpha and color filter changes on to the
 * subclass only when they differ from the last values applied. draw insets the shared canvas
 * transform so the content gets just the requested size at the top-left. It skips drawing when
 * alpha is not positive or the size has no width or height, and it undoes the inset afterwards,
 * including when onDrawContent throws.
 */
package unnamed;

/**
 * Base for content drawn into a scope with its own alpha, color filter and layout direction.
 */
public abstract class AbstractPainter {

    /**
     * Last filter handed to applyColorFilter; each draw compares its filter against this to decide
     * whether to call it again.
     */
    public ColorFilter2 brush;
    public PaintWrapper drawContext;
    public float alpha = 1.0f;
    public LayoutDirectionMode layoutDirection = LayoutDirectionMode.Ltr;

    public abstract void applyAlpha(float alpha);

    public abstract void applyColorFilter(ColorFilter2 colorFilter);

    public abstract long intrinsicSize();

    public abstract void onDrawContent(DrawingScope drawScope);

    /**
     * Example: a scope of 100 by 80 and a size of 60 by 50 give right 40 and bottom 30, so the
     * inset trims 40 from the right and 30 from the bottom.
     */
    public final void draw(DrawingScope drawScope, long size, float alpha, ColorFilter2 colorFilter) {
        CanvasScope canvas = drawScope.canvasScope;
        if (this.alpha != alpha) {
            applyAlpha(alpha);
            this.alpha = alpha;
        }
        if (!KotlinIntrinsics.areEqual(this.brush, colorFilter)) {
            applyColorFilter(colorFilter);
            this.brush = colorFilter;
        }
        LayoutDirectionMode layoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
        float right = Geometry.width(drawScope.getSize()) - Geometry.width(size);
        float bottom = Geometry.height(drawScope.getSize()) - Geometry.height(size);
        // Restrict drawing to the top-left area of the given size.
        ((PolymorphicWrapper) canvas.drawContext.transform).adjustOffset(0.0f, 0.0f, right, bottom);
        if (alpha > 0.0f) {
            try {
                if (Geometry.width(size) > 0.0f) {
                    if (Geometry.height(size) > 0.0f) {
                        onDrawContent(drawScope);
                    }
                }
            } catch (Throwable e) {
                ((PolymorphicWrapper) canvas.drawContext.transform).adjustOffset(-0.0f, -0.0f, -right, -bottom);
                throw e;
            }
        }
        ((PolymorphicWrapper) canvas.drawContext.transform).adjustOffset(-0.0f, -0.0f, -right, -bottom);
    }
}
