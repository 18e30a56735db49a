package launcher.pie.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription
 * (API 36), which android-all 35 lacks, so WallpaperManager cannot load on SDK 35 with it. Tests of
 * screens that read the wallpaper name this shadow instead: the platform's WallpaperManager runs as
 * it is, and the device's wallpaper colours are those a test puts in {@link #colors}.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    public static WallpaperColors colors;

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        return colors;
    }
}
