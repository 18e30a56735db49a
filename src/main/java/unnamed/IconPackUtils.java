package unnamed;

import android.content.Context;
import android.text.TextUtils;

import launcher.pie.launcher.theme.LauncherThemeUtil;

/**
 * Which icon pack the colour options go with: an applied outside theme brings its own icon pack;
 * with the launcher's built-in themes the icon pack the user saved is used.
 */
public final class IconPackUtils {
    /** Package prefix of the themes built into the launcher (they bring no icon pack). */
    private static final String BUILT_IN_PREFIX = "launcher.pie.launcher.";

    private IconPackUtils() {
    }

    /** The applied theme's package name. */
    public static String getThemeKey(Context context) {
        return LauncherThemeUtil.getThemePackageName(context);
    }

    /** The icon pack an applied theme brings: the theme itself, unless it is built in. */
    public static String iconPackFor(String themeKey) {
        if (TextUtils.isEmpty(themeKey) || themeKey.startsWith(BUILT_IN_PREFIX)) {
            return null;
        }
        return themeKey;
    }

    /** Whether the options use the saved icon pack (the applied theme brings none). */
    public static boolean usesSavedIconPack(Context context) {
        return iconPackFor(getThemeKey(context)) == null;
    }

    /** Whether the applied theme brings its own icon pack, so the theme section can adapt it. */
    public static boolean isSupported(Context context) {
        return !usesSavedIconPack(context);
    }
}
