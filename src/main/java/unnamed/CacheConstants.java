package unnamed;

import android.content.Context;

import java.io.File;

/** Where the ad library caches its files: the app's external cache folder. */
public final class CacheConstants {
    /** The external cache folder's path, or "" when shared storage is unavailable. */
    public static String getRootPath(Context context) {
        File dir = context.getExternalCacheDir();
        return dir == null ? "" : dir.getPath();
    }
}
