package unnamed;

import android.util.LruCache;

/** A theme grid's decoded previews by package name (one-element Bitmap arrays), the last maxEntries kept. */
public final class BitmapCache extends LruCache<Object, Object> {
    public BitmapCache(int maxEntries) {
        super(maxEntries);
    }
}
