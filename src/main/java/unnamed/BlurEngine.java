package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Makes the small blurred copies of the wallpaper: scales a bitmap down with its paint flags,
 * then box-blurs it (CollectionUtils2.fastBlur).
 */
public final class BlurEngine {
    public final Context context;
    private final Paint paint;

    public BlurEngine(Context context, int paintFlags) {
        this.context = context;
        this.paint = new Paint(paintFlags);
    }

    /** The bitmap at 1/factor of its size (at least 1 by 1). */
    public Bitmap scaleDown(Bitmap source, int factor) {
        int width = Math.max(1, source.getWidth() / Math.max(1, factor));
        int height = Math.max(1, source.getHeight() / Math.max(1, factor));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, null, new Rect(0, 0, width, height), paint);
        return out;
    }

    public Bitmap blur(Bitmap source, int radius) {
        return CollectionUtils2.fastBlur(source, radius);
    }
}
