package unnamed;

/** Told after the wallpaper has changed. */
public interface WallpaperChangeListener {
    void onWallpaperChange();
}
