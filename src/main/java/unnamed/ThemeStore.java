package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.midelor.eventbus.LiveDataEvent;

/**
 * The theme store's shared state: applying a theme stores its package where the launcher reads
 * it ("pref_theme_package_name") and tells the store's tabs through themeChanges.
 */
public final class ThemeStore {
    /** The built-in theme. */
    public static final String DEFAULT_THEME = "launcher.pie.launcher.AndroidP";
    /** Package-name prefix of a theme downloaded as a zip (the rest is its file name). */
    public static final String ZIP_THEME_PREFIX = "com.welrovan.theme.";

    /** Each applied theme's package, handed out once. */
    public static final MutableLiveData<LiveDataEvent<String>> themeChanges = new MutableLiveData<>();
    /** The store as an object, for the callers that hold it as one. */
    public static final ThemeStore instance = new ThemeStore();

    /** A theme was applied through its apply broadcast: the store's tabs hear its package. */
    public void onThemeApplied(ThemeInfo2 theme) {
        themeChanges.setValue(new LiveDataEvent<>(theme.packageName, false));
    }

    public static void applyTheme(Context context, String pkg) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_theme_package_name", pkg);
        if (pkg.startsWith(ZIP_THEME_PREFIX)) {
            editor.putString("theme_file_name", pkg.substring(ZIP_THEME_PREFIX.length()));
        }
        editor.commit();
        themeChanges.setValue(new LiveDataEvent<>(pkg, false));
    }
}
