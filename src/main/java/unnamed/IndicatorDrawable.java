/*
 * Fills a rectangle from the left edge of its bounds, with its width scaled by the progress field.
 * Alpha and colour filter go to the one paint that draws it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A progress indicator: a bar filled from the left to progress (0 to 1) of its bounds. */
public final class IndicatorDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;

    public IndicatorDrawable(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Progress is clamped to 0..1 first, so 1.5 fills the whole width and -0.2 draws nothing.
        // With bounds from 0 to 200 and progress 0.25, the right edge is 50.
        canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width() * Math.max(0f, Math.min(1f, progress)), bounds.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
