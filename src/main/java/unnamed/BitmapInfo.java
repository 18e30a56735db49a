/*
 * Holds an image's fixed width, height and name, plus a mutable Bitmap field that the constructor
 * leaves null.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapInfo {
    public final int width;
    public final int height;
    public final String name;

    public Bitmap bitmap;

    public BitmapInfo(String url, int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }
}
