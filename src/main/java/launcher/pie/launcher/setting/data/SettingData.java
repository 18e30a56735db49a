/*
 * Reads launcher appearance and effect settings from the default SharedPreferences and maps some
 * of them to concrete values: drawer styles to colour ints, icon shape names to AdaptiveIconShape
 * constants, and semicolon-separated strings to int or String arrays. Folder colours, the
 * icon-shape switch and icon-shape writes go through b_2 instead. getIconShape depends on
 * isUseIconShape and on the name that setIconShapeString passes under "internal_icon_shape". It
 * uses LauncherApplication.getContext() rather than a parameter.
 */
package launcher.pie.launcher.setting.data;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.icon.AdaptiveIconShape;

import r2.b_2;

public final class SettingData {

    public static String getCommonChangeUnlockPattern(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
    }

    /**
     * Five named styles return fixed colour ints without reading pref_drawer_bg_color; any other
     * stored style falls back to that int preference. An absent style counts as "Dark", so the
     * fixed Dark value is returned.
     */
    public static int getDrawerBgColor(Context context) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Dark");
        // Style names are compared exactly, so "light" in lower case falls through to the int
        // preference.
        if (TextUtils.equals(string, "Light")) {
            return -855310;
        }
        if (TextUtils.equals(string, "Dark")) {
            return 1610612736;
        }
        if (TextUtils.equals(string, "Transparent")) {
            return 0;
        }
        // Returns the same constant as the fallback default below.
        if (TextUtils.equals(string, "Blur wallpaper")) {
            return -16777216;
        }
        if (TextUtils.equals(string, "Black")) {
            return -14671840;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_bg_color", -16777216);
    }

    public static String getDrawerBgColorStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Dark");
    }

    /**
     * Starts from sNone and looks up a shape only when isUseIconShape is true. The stored name is
     * matched exactly and case-sensitively, and an unrecognised name leaves sNone. Names and
     * constants don't always line up: "round_square" gives ROUNDED_SQUARE, and "shapeN" gives
     * ICON_SHAPE_N.
     */
    public static AdaptiveIconShape getIconShape() {
        AdaptiveIconShape iconShape = AdaptiveIconShape.sNone;
        b_2 prefs = b_2.y(LauncherApplication.getContext());
        if (isUseIconShape(LauncherApplication.getContext())) {
            // Reads under internal_icon_shape, the key setIconShapeString writes to, with a
            // resource id as the other argument.
            String shape = prefs.i(2131886579, b_2.d(LauncherApplication.getContext()), "internal_icon_shape");
            switch (shape) {
                case "teardrop":
                    iconShape = AdaptiveIconShape.TEARDROP;
                    break;
                case "octagon":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_OCTAGON;
                    break;
                case "circle":
                    iconShape = AdaptiveIconShape.CIRCLE;
                    break;
                case "shape1":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_1;
                    break;
                case "shape2":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_2;
                    break;
                case "shape3":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_3;
                    break;
                case "shape4":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_4;
                    break;
                case "shape5":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_5;
                    break;
                case "shape6":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_6;
                    break;
                case "shape7":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_7;
                    break;
                case "shape8":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_8;
                    break;
                case "shape9":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_9;
                    break;
                case "square":
                    iconShape = AdaptiveIconShape.SQUARE;
                    break;
                case "squircle":
                    iconShape = AdaptiveIconShape.SQUIRCLE;
                    break;
                case "hive":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_HIVE;
                    break;
                case "star":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_STAR;
                    break;
                case "round_pentagon":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_ROUND_PENTAGON;
                    break;
                case "amber":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_AMBER;
                    break;
                case "heart":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_HEART;
                    break;
                case "lemon":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_LEMON;
                    break;
                case "stamp":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_STAMP;
                    break;
                case "hexagon":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_HEXAGON;
                    break;
                case "round_rectangle":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_ROUND_RECTANGLE;
                    break;
                case "round_square":
                    iconShape = AdaptiveIconShape.ROUNDED_SQUARE;
                    break;
                case "shape10":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_10;
                    break;
                case "shape11":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_11;
                    break;
                case "shape12":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_12;
                    break;
                case "shape13":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_13;
                    break;
                case "shape14":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_14;
                    break;
                case "shape15":
                    iconShape = AdaptiveIconShape.ICON_SHAPE_15;
                    break;
                default:
                    break;
            }
        }
        return iconShape;
    }

    public static boolean getFullScreenDisplaySwitch(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_full_screen_display_switch", false);
    }

    /**
     * Defaults to true, so this reports a first run until false is stored under the key.
     */
    public static boolean getIsFirstRunWelcome(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_first_run_welcome", true);
    }

    public static boolean getNotificationEnableUnreadGmail(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_more_unread_gmail_count", false);
    }

    public static boolean getPrefBadgeSwitchMasterButtonState(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_badge_switch_master_button_state", false);
    }

    /**
     * Parses a semicolon-separated list of decimal colour ints. Only the whole string is trimmed,
     * so tokens must contain no spaces: "-1;-256" gives {-1, -256}, while "-1; -256" fails. Any
     * token that fails to parse discards the partial result and returns the six defaults, which
     * are a new array built on each call.
     */
    public static int[] getPrefBreathLightColors(Context context) {
        int[] defaultColors = {-39579, -255, -16646399, -16646145, -10133506, -65026};
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_breath_light_colors", "");
        if (TextUtils.isEmpty(string)) {
            return defaultColors;
        }
        String[] split = string.trim().split(";");
        // Non-empty input can still split to nothing: ";;;" yields an empty array because trailing
        // empty strings are dropped, so the defaults are returned.
        if (split.length <= 0) {
            return defaultColors;
        }
        int[] colors = new int[split.length];
        int i = 0;
        // i advances only after a successful parse; a failure returns from inside the loop.
        while (i < split.length) {
            try {
                colors[i] = Integer.parseInt(split[i]);
                i++;
            } catch (Exception e) {
                return defaultColors;
            }
        }
        return colors;
    }

    public static String getPrefEdgeEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_edge_effect_name", "none");
    }

    /**
     * The default depends on Utilities.IS_3D_DROID_LAUNCHER: "flower2" when it is set, "rose"
     * otherwise.
     */
    public static String getPrefFlowerLiveEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_flower_live_effect_name",
                Utilities.IS_3D_DROID_LAUNCHER ? "flower2" : "rose");
    }

    /**
     * One key per folder id: id 42 reads pref_folder_background_color_42 through b_2.f.
     */
    public static int getPrefFolderBackgroundColor(Context context, long id) {
        return b_2.y(context).f(b_2.d(context), "pref_folder_background_color_" + id);
    }

    /**
     * The default is "flower" when Utilities.IS_3D_DROID_LAUNCHER is set, "none" otherwise.
     */
    public static String getPrefLiveEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_live_effect_name",
                Utilities.IS_3D_DROID_LAUNCHER ? "flower" : "none");
    }

    public static String getPrefMagicFingerPositionName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_magic_finger_position_name", "none");
    }

    /**
     * Same format and fallback rules as getPrefBreathLightColors, with seven defaults whose first
     * and last entries are equal.
     */
    public static int[] getPrefMarqueeColors(Context context) {
        int[] defaultColors = {-196608, -255, -16646399, -16646145, -16711170, -65026, -196608};
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_marquee_colors", "");
        if (TextUtils.isEmpty(string)) {
            return defaultColors;
        }
        String[] split = string.trim().split(";");
        if (split.length <= 0) {
            return defaultColors;
        }
        int[] colors = new int[split.length];
        int i = 0;
        while (i < split.length) {
            try {
                colors[i] = Integer.parseInt(split[i]);
                i++;
            } catch (Exception e) {
                return defaultColors;
            }
        }
        return colors;
    }

    public static String getPrefPhotoEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_photo_effect_name", "none");
    }

    /**
     * Per-effect key: name "snow" reads pref_picture_effect_display_screen_snow, and -2 is
     * returned when it is unset.
     */
    public static int getPrefPictureEffectDisplayScreen(Context context, String name) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_display_screen_" + name, -2);
    }

    /**
     * Returns null rather than an empty array when nothing is stored; otherwise returns the
     * trimmed string split on ';', with trailing empty entries dropped.
     */
    public static String[] getPrefPictureEffectPicturePath(Context context, String name) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_picture_effect_picture_path_" + name, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return string.trim().split(";");
    }

    /**
     * Unlike its sibling keys, the name follows "paper" with no underscore, so name "snow" reads
     * pref_picture_effect_size_papersnow; returns 1 when unset.
     */
    public static int getPrefPictureEffectSize(Context context, String name) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_size_paper" + name, 1);
    }

    /**
     * getIconShape checks this before it reads any shape name.
     */
    public static boolean isUseIconShape(Context context) {
        return b_2.y(context).b(b_2.d(context));
    }

    /**
     * The shape string must equal one of getIconShape's case labels, or the shape resolves to
     * sNone.
     */
    public static void setIconShapeString(Context context, String shape) {
        b_2.y(context).u(b_2.d(context), "internal_icon_shape", shape);
    }

    /**
     * Stores under use_icon_shape via b_2.n, the same call SettingsProvider.putBoolean makes.
     */
    public static void setUseIconShape(Context context, boolean useIconShape) {
        b_2.y(context).n(b_2.d(context), "use_icon_shape", useIconShape);
    }
}
