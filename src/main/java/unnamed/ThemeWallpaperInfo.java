package unnamed;

/**
 * An installed theme package and the file its bundled wallpaper is copied to.
 */
public final class ThemeWallpaperInfo {
    public final String packageName;
    public final String wallpaperPath;

    public ThemeWallpaperInfo(String packageName, String wallpaperPath) {
        this.packageName = packageName;
        this.wallpaperPath = wallpaperPath;
    }
}
