/*
 * Draws the background layer and then the foreground layer, each stretched over the full bounds,
 * inside a clip cut from the shape's path after it is mapped onto the bounds. Alpha and colour
 * filter go to both layers, and a null layer is skipped. Changing the shape invalidates the
 * drawable so it redraws.
 */
package launcher.pie.launcher.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import launcher.pie.launcher.icon.AdaptiveIconShape;

/**
 * An adaptive icon for any platform version: a background and a foreground layer drawn over the
 * whole bounds and clipped to the icon shape's outline (its 100 box scaled to the bounds).
 */
public class AdaptiveIconDrawableCompat extends Drawable {
    private final Drawable background;
    private final Drawable foreground;
    /**
     * Used until setAdaptiveIconShape picks another shape.
     */
    private AdaptiveIconShape shape = AdaptiveIconShape.sNone;

    public AdaptiveIconDrawableCompat(Drawable background, Drawable foreground) {
        this.background = background;
        this.foreground = foreground;
    }

    public void setAdaptiveIconShape(AdaptiveIconShape shape) {
        this.shape = shape;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Path path = new Path();
        Matrix matrix = new Matrix();
        // Scale first, then translate. For bounds (10,20)-(58,68) the scale is 0.48, so the path's
        // corner (100,100) becomes (48,48) and then (58,68).
        matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
        matrix.postTranslate(bounds.left, bounds.top);
        shape.getPath().transform(matrix, path);
        // The clip is undone through the saved count so it does not cut into later drawing on this
        // canvas.
        int count = canvas.save();
        canvas.clipPath(path);
        for (Drawable layer : new Drawable[]{background, foreground}) {
            if (layer != null) {
                // Set on every draw so the layers follow this drawable's current bounds.
                layer.setBounds(bounds);
                layer.draw(canvas);
            }
        }
        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha) {
        if (background != null) background.setAlpha(alpha);
        if (foreground != null) foreground.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (background != null) background.setColorFilter(colorFilter);
        if (foreground != null) foreground.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
