package com.welrovan.theme;

import android.content.Context;
import android.preference.PreferenceManager;

import unnamed.ThemeStore;

/**
 * Base of the launcher's icon theme: which theme is applied.
 */
public class IconThemeBase {
    /** The applied theme's package, the built-in theme when none was applied. */
    public static String getThemePackageName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", ThemeStore.DEFAULT_THEME);
    }
}
