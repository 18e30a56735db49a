package unnamed;

/**
 * Settings of the libGDX wave wallpaper: its background image, its colour code ("1" to "5" or a
 * colour string) and its flags.
 */
public final class WallpaperConfig {
    /** Folder, under the app's external files, that downloaded wallpapers go to. */
    public static final String DIR_NAME = "wallpaper";
    /** The colour codes a wallpaper can be given. */
    public static final String[] choices = {"1", "2", "3", "4", "5"};

    public final String backgroundPath;
    public final String colorCode;
    public final int flags;
    public String choice;

    public WallpaperConfig(String backgroundPath, String colorCode, int flags) {
        this.backgroundPath = backgroundPath;
        this.colorCode = colorCode;
        this.flags = flags;
    }
}
