/*
 * Holds the source bitmap passed to its constructor in a final field; scale and overlayFlags are
 * not stored.
 */
package launcher.pie.launcher.icon;

import android.graphics.Bitmap;

public final class BitmapShaderMaker {
    private final Bitmap mBitmap;

    public BitmapShaderMaker(Bitmap src, float scale, int overlayFlags) {
        if ((overlayFlags & 2) != 0) {
            src.getWidth();
        }
        this.mBitmap = src;
    }
}
