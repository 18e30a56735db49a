/*
 * Draws a filled circle as a colour swatch. The colour lives in one anti-aliased paint, which
 * setAlpha and setColorFilter change before invalidateSelf asks for a redraw.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A swatch: a circle filled with one colour, 24dp unless its bounds say otherwise. */
public final class ColorCircleDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;

    public ColorCircleDrawable(Resources res, int color) {
        mPaint.setColor(color);
        // 24dp in pixels, for example 66 at density 2.75; reported as both intrinsic sizes.
        mSize = Math.round(24 * res.getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Uses the smaller side of the bounds as the diameter, so the circle stays whole inside
        // non-square bounds.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle are left clear.
        return PixelFormat.TRANSLUCENT;
    }
}
