/*
 * Draws a wrapped drawable with no inset, clipped to a rounded rectangle that tracks the
 * drawable's bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class RoundedInsetDrawable extends InsetDrawable {

    public final Path  clipPath;
    public final float cornerRadius;

    public RoundedInsetDrawable(Drawable drawable, float radius) {
        super(drawable, 0);
        clipPath = new Path();
        cornerRadius = radius;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Saving and restoring to the recorded count keeps the clip from affecting anything drawn
        // later on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // May run from the super constructor, before the path is assigned
        if (clipPath != null) {
            clipPath.reset();
            // The path is rebuilt on each bounds change, with the same radius used for both corner
            // axes.
            clipPath.addRoundRect(new RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW);
        }
        super.onBoundsChange(bounds);
    }
}
