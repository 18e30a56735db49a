/*
 * Crops a region, given in the coordinate space of referenceSize, out of a full bitmap and hands
 * the result to BitmapCallbacks.deliver. The rectangle is copied, mirrored horizontally when
 * requested, scaled per axis to bitmap pixels and clamped to the bitmap. Any failure is logged and
 * the uncropped bitmap is delivered instead, so the callback gets a bitmap on both paths.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

public final class ContentUriCropTask implements Runnable {
    public final ImageCallback callback;
    public final Rect cropRegion;
    public final Bitmap fullBitmap;
    public final boolean mirrored;
    public final Point referenceSize;

    public ContentUriCropTask(CloseState closeState, Rect rect, boolean z, Point point, Bitmap bitmap, ImageCallback imageCallback) {
        this.cropRegion = rect;
        this.mirrored = z;
        this.referenceSize = point;
        this.fullBitmap = bitmap;
        this.callback = imageCallback;
    }

    @Override
    public final void run() {
        Rect rect = this.cropRegion;
        Bitmap bitmap = this.fullBitmap;
        ImageCallback imageCallback = this.callback;
        try {
            Rect rect2 = new Rect(rect);
            boolean z = this.mirrored;
            Point point = this.referenceSize;
            if (z) {
                int i = point.x;
                // Mirroring reflects the left and right edges about the reference width: with
                // width 1000, left 100 and right 300 become 700 and 900.
                rect2.set(i - rect2.right, rect2.top, i - rect2.left, rect2.bottom);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int i2 = point.x;
            float f = 1.0f;
            // A non-positive reference dimension leaves that axis at scale 1. For a 2000 by 1000
            // bitmap against a 1000 by 500 reference, both scales are 2, so rect (100, 50, 300,
            // 150) becomes left 200, top 100, width 400, height 200.
            float f2 = i2 > 0 ? ((float) width) / ((float) i2) : 1.0f;
            int i3 = point.y;
            if (i3 > 0) {
                f = ((float) height) / ((float) i3);
            }
            int round = Math.round(((float) rect2.left) * f2);
            int round2 = Math.round(((float) rect2.top) * f);
            int round3 = Math.round(((float) rect2.width()) * f2);
            int round4 = Math.round(((float) rect2.height()) * f);
            // Clamping keeps the origin inside the bitmap and keeps the size between 1 and the
            // pixels remaining, so createBitmap always gets a region of at least one pixel that
            // fits.
            int max = Math.max(0, Math.min(round, width - 1));
            int max2 = Math.max(0, Math.min(round2, height - 1));
            BitmapCallbacks.deliver(imageCallback, Bitmap.createBitmap(bitmap, max, max2, Math.max(1, Math.min(round3, width - max)), Math.max(1, Math.min(round4, height - max2))));
        } catch (Throwable error) {
            Log.e("ContentUriAsset", "Error cropping bitmap region from fullBitmap", error);
            BitmapCallbacks.deliver(imageCallback, bitmap);
        }
    }
}
