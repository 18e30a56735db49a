/*
 * Reports either a finished Bitmap or the Throwable that stopped it.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);

    void onError(Throwable th);
}
