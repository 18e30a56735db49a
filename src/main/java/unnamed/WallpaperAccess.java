package unnamed;

import android.app.WallpaperManager;
import android.content.Context;

/** Reads the system wallpapers' ids (a higher id was set more recently). */
public final class WallpaperAccess {
    private final WallpaperManager manager;

    public WallpaperAccess(Context context) {
        this.manager = context == null ? null : WallpaperManager.getInstance(context.getApplicationContext());
    }

    public WallpaperAccess forContext(Context context) {
        return new WallpaperAccess(context);
    }

    /** The id of the wallpaper in the given place (1 system, 2 lock); -1 when there is none. */
    public int getWallpaperId(int which) {
        return manager == null ? -1 : manager.getWallpaperId(which);
    }
}
