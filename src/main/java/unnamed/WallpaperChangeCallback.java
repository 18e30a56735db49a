package unnamed;

/**
 * Told by WallpaperChangeRegistry when the system wallpaper has changed.
 */
public interface WallpaperChangeCallback {
    void onWallpaperChange();
}
