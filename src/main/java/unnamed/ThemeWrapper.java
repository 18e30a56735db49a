package unnamed;

/**
 * Hears, for its host screen, the app's own "setWallpaper" broadcast (DispatchReceiver type 10),
 * so the host knows a wallpaper was set while it showed.
 */
public final class ThemeWrapper {
    public final Host host;

    public ThemeWrapper(Host host) {
        this.host = host;
    }

    /** The screen told; wallpaperSet stays true once a wallpaper was set. */
    public static class Host {
        public boolean wallpaperSet;
    }
}
