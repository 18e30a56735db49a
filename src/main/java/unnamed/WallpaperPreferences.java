package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The picker's wallpaper settings (prefs "wallpaper"): what was last set on home and lock. */
public final class WallpaperPreferences {
    public final SharedPreferences prefs;

    public WallpaperPreferences(Context context) {
        this.prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }

    /** Remembers the source of the wallpaper set on a destination (0 home, 1 lock, 2 both). */
    public void setWallpaperSource(int destination, String source) {
        SharedPreferences.Editor editor = prefs.edit();
        if (destination != 1) {
            editor.putString("home_wallpaper_source", source);
        }
        if (destination != 0) {
            editor.putString("lock_wallpaper_source", source);
        }
        editor.apply();
    }
}
