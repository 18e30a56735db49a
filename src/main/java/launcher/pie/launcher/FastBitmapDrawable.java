/*
 * Wraps one bitmap as a Drawable that starts at the bitmap's own size and stretches it to whatever
 * bounds it is given later, through one Paint that filters, antialiases and carries the alpha and
 * colour filter.
 */
package launcher.pie.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws an icon bitmap scaled to the drawable's bounds.
 */
public class FastBitmapDrawable extends Drawable {
    protected final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public FastBitmapDrawable(Bitmap b) {
        mBitmap = b;
        // Bounds start at the bitmap's size, so a drawable that is never given bounds draws at
        // 1:1; a null bitmap throws here.
        setBounds(0, 0, b.getWidth(), b.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rectangle takes the whole bitmap, scaled to fill the bounds.
        canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the bitmap holds, so views behind it are still drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
