/*
 * getInstance makes the single instance on first use, locked on the class. getFavoriteStore makes
 * its store on first use, locked on the instance, from the application context, so which caller's
 * context comes first does not matter.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;

/** The wallpaper picker's shared parts, made once per process on first use. */
public final class WallpaperInjector {
    private static WallpaperInjector instance;

    public LegacySchemaBuilder sectionsFactory;
    public LegacySchemaBuilder statusChecker;
    public WallpaperPreferences preferences;
    private FavoriteStore favoriteStore;

    public static synchronized WallpaperInjector getInstance() {
        if (instance == null) {
            instance = new WallpaperInjector();
        }
        return instance;
    }

    public synchronized FavoriteStore getFavoriteStore(Context context) {
        if (favoriteStore == null) {
            // The application context keeps the long-lived store from holding an activity.
            favoriteStore = new FavoriteStore(context.getApplicationContext());
        }
        return favoriteStore;
    }

    public WallpaperManager getWallpaperManager(Context context) {
        // Nothing is cached here; each call asks WallpaperManager for the manager.
        return WallpaperManager.getInstance(context.getApplicationContext());
    }
}
