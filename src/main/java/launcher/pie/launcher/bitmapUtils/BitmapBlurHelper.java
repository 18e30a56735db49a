package launcher.pie.launcher.bitmapUtils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Makes the soft shadow of an icon shape: the shape's alpha, blurred and drawn in translucent
 * black a little below where it stands, on a bitmap of the icon's size.
 */
public final class BitmapBlurHelper {
    private final int iconSize;

    public BitmapBlurHelper(int iconSize) {
        this.iconSize = iconSize;
    }

    public Bitmap drawBlur(Bitmap bitmap) {
        float radius = Math.max(1f, iconSize / 40f);
        Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        Bitmap alpha = bitmap.extractAlpha(blurPaint, offset);
        Bitmap shadow = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(0x40000000);
        new Canvas(shadow).drawBitmap(alpha, offset[0], offset[1] + iconSize / 48f, paint);
        alpha.recycle();
        return shadow;
    }
}
