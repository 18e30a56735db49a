package launcher.pie.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription
 * (API 36), which android-all 35 lacks, so WallpaperManager cannot load on SDK 35 with it. Tests of
 * screens that read or set the wallpaper use this shadow instead: a device with a static wallpaper
 * and no wallpaper file yet, whose colours are those a test puts in {@link #colors}; a set bitmap
 * and its screens (FLAG_SYSTEM, FLAG_LOCK) are kept in {@link #bitmap} and {@link #which}.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    public static WallpaperColors colors;
    public static Bitmap bitmap;
    public static int which;

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        return colors;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }

    @Implementation
    protected ParcelFileDescriptor getWallpaperFile(int which) {
        return null;
    }

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
        WallpaperManagerShadow.bitmap = bitmap;
        WallpaperManagerShadow.which = which;
        return 1;
    }

    /** Forgets what a test set. */
    public static void reset() {
        colors = null;
        bitmap = null;
        which = 0;
    }
}
