package launcher.pie.launcher.color;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * LauncherHelper under its short name, plus the 3D wallpaper preview list kept in the default
 * preferences as picPreURL_0..n and picPreURL_size (the applied list is picURL_*).
 */
public abstract class hao extends LauncherHelper {
    private static final String PREVIEW = "picPreURL";
    private static final String APPLIED = "picURL";

    /** Makes the previewed 3D wallpaper the applied one: copies picPreURL_* to picURL_*. */
    public static void saveWallpaper3d(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int size = prefs.getInt(PREVIEW + "_size", 0);
        if (size <= 0) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        int old = prefs.getInt(APPLIED + "_size", 0);
        for (int i = size; i < old; i++) {
            edit.remove(APPLIED + "_" + i);
        }
        for (int i = 0; i < size; i++) {
            edit.putString(APPLIED + "_" + i, prefs.getString(PREVIEW + "_" + i, null));
        }
        edit.putInt(APPLIED + "_size", size);
        edit.apply();
    }

    /** Drops the previewed 3D wallpaper list (the picPreURL_* keys). */
    public static void clearPreviewWallpaper3d(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int size = prefs.getInt(PREVIEW + "_size", 0);
        SharedPreferences.Editor edit = prefs.edit();
        for (int i = 0; i < size; i++) {
            edit.remove(PREVIEW + "_" + i);
        }
        edit.remove(PREVIEW + "_size");
        edit.apply();
    }
}
