/*
 * The bitmap reference is read from the manager only at construction and in refreshBlur. A newer
 * blur therefore appears only after refreshBlur and a redraw, because refreshBlur does not
 * invalidate the drawable itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Draws the blurred wallpaper that WallpaperBlurManager keeps, stretched over its bounds. */
public class BlurDrawable extends Drawable {
    private final WallpaperBlurManager manager;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;

    public BlurDrawable(WallpaperBlurManager manager) {
        this.manager = manager;
        refreshBlur();
    }

    /** Takes the manager's latest blurred bitmap. */
    public void refreshBlur() {
        bitmap = manager.blurredBitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A local copy means the null check, the recycled check and the draw all see one bitmap,
        // even if refreshBlur swaps the field meanwhile. A missing or recycled bitmap draws
        // nothing.
        Bitmap b = bitmap;
        if (b != null && !b.isRecycled()) {
            canvas.drawBitmap(b, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * This is always translucent, whatever the alpha or the bitmap.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
