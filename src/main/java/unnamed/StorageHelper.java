package unnamed;

import android.content.Context;

/** The folder the recommendation screen reads cached logos and media from. */
public final class StorageHelper {
    /** The ad library's cache root, or "" when there is none. */
    public static String getStorageDir(Context context) {
        return CacheConstants.getRootPath(context);
    }
}
