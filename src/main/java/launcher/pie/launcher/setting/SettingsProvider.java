/*
 * Static helpers that read launcher settings from the default SharedPreferences, each with a fixed
 * default or one taken from a resource, and that hand writes to b_2. The typed getters are thin
 * wrappers. The resource-backed getBoolean, getInt and getString resolve the resource first and
 * then delegate to the matching *CustomDefault method. Gesture actions are stored as strings and
 * parsed to ints on every read. getPrefDrawerStyle also rewrites one stored value through the same
 * b_2 calls that putString and putBoolean use.
 */
package launcher.pie.launcher.setting;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.browser.browseractions.a_2;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.notification.NotificationListener;

import r2.b_2;

public final class SettingsProvider {

    public static boolean getBooleanCustomDefault(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    /**
     * Returns 1.0f when the key is absent; as with any SharedPreferences typed getter, a value
     * stored under this key with another type makes getFloat throw ClassCastException.
     */
    public static float getFloatCustomDefault(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, 1.0f);
    }

    /**
     * Note the argument order: the default comes before the key, unlike the boolean and string
     * variants, and getInt relies on this order.
     */
    public static int getIntCustomDefault(Context context, int def, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }

    /**
     * The per-item key is built by a_2.f from uri and the suffix; when no value is stored, the
     * fallback is the URI form (flags 0) of an explicit Intent for Launcher.
     */
    public static String getShortcutIntent(Context context, String uri) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                a_2.f(uri, "_shortcut_intent"), new Intent(context, Launcher.class).toUri(0));
    }

    public static String getStringCustomDefault(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static int getBadgeColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
                "pref_badge_color", -131072);
    }

    /**
     * The default comes from a boolean resource looked up on every call; an unknown resId throws
     * Resources.NotFoundException before preferences are read.
     */
    public static boolean getBoolean(Context context, int resId, String key) {
        return getBooleanCustomDefault(context, key, context.getResources().getBoolean(resId));
    }

    /**
     * Acts as a whitelist: only the nine *_string gesture keys are read, giving the stored string
     * or null when unset, and any other key returns null without touching preferences.
     */
    public static String getGestureAppsPkg(Context context, String key) {
        switch (key) {
            case "pref_gesture_swipe_down_string":
            case "pref_gesture_swipe_up_string":
            case "pref_gesture_pinch_in_string":
            case "pref_gesture_pinch_out_string":
            case "pref_gesture_desktop_double_tap_string":
            case "pref_gesture_two_fingers_up_string":
            case "pref_gesture_two_fingers_down_string":
            case "pref_gesture_two_fingers_rotate_ccw_string":
            case "pref_gesture_two_fingers_rotate_cw_string":
                return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
            default:
                return null;
        }
    }

    /**
     * Gesture actions are saved as strings, so each getter parses on read; an absent key uses the
     * literal default (here "15"), and a stored non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static int getGestureDesktopDoubleTap(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_desktop_double_tap",
                "15"));
    }

    public static int getGesturePinchIn(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_pinch_in",
                "0"));
    }

    public static int getGesturePinchOut(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_pinch_out",
                "0"));
    }

    public static int getGestureSwipeDown(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_swipe_down",
                "2"));
    }

    /**
     * Defaults differ per gesture: swipe up 5, swipe down 2, two-finger up 1, and pinch and the
     * remaining two-finger gestures 0.
     */
    public static int getGestureSwipeUp(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_swipe_up",
                "5"));
    }

    public static int getGestureTwoFingersDown(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_two_fingers_down",
                "0"));
    }

    public static int getGestureTwoFingersRotateCCW(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_two_fingers_rotate_ccw",
                "0"));
    }

    public static int getGestureTwoFingersRotateCW(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_two_fingers_rotate_cw",
                "0"));
    }

    public static int getGestureTwoFingersUp(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                "pref_gesture_two_fingers_up",
                "1"));
    }

    /**
     * Returns the empty string, not null, when nothing is stored.
     */
    public static String getHideAppsPkg(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_hide_apps", "");
    }

    /**
     * Takes key before resId, the reverse of getBoolean and getString, and passes the resolved
     * integer as the default to getIntCustomDefault.
     */
    public static int getInt(Context context, String key, int resId) {
        return getIntCustomDefault(context, context.getResources().getInteger(resId), key);
    }

    public static String getPrefDrawerPortraitGrid(Context context) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(
                "ui_drawer_portrait_grid", "");
        // Both a missing and an empty stored value count as unset. Example: heightPixels 2400
        // selects the first resource and 1920 the second; the chosen default is returned but not
        // stored.
        if (TextUtils.isEmpty(string)) {
            // Default grid string resource depends on the screen height
            return context.getResources().getString(
                    context.getResources().getDisplayMetrics().heightPixels > 2000 ? 2131886398
                            : 2131886396);
        }
        return string;
    }

    public static String getPrefDrawerStyle(Context context) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(
                "ui_drawer_style",
                context.getResources().getString(2131886324));
        // One-shot flag that is true until it is handed to b_2 as false below.
        boolean booleanCustomDefault = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "new_drawer_style_update_user", true);
        // Example: on either 3D variant with "vertical" stored and the flag true,
        // "vertical_section" is passed to the same b_2 call putString makes and then returned;
        // with the flag false, "vertical" comes back unchanged.
        if ((Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) && TextUtils.equals(string, "vertical") && booleanCustomDefault) {
            b_2.y(context).u(b_2.d(context), "ui_drawer_style", "vertical_section");
            string = "vertical_section";
        }
        // This runs whether or not the migration above applied, using the same call putBoolean
        // makes.
        if (booleanCustomDefault) {
            b_2.y(context).n(b_2.d(context), "new_drawer_style_update_user", false);
        }
        return string;
    }

    public static String getShowBadgeApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }

    public static String getString(Context context, int resId, String key) {
        return getStringCustomDefault(context, key, context.getResources().getString(resId));
    }

    /**
     * An absent key defaults to "badge_dots", so this returns true until another value is stored.
     */
    public static boolean isBadgeStyleDot(Context context) {
        return TextUtils.equals("badge_dots", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_badge_only_dots", "badge_dots"));
    }

    /**
     * The secure setting holds the enabled listeners' component names; null or empty means none is
     * enabled.
     */
    public static boolean isNotificationListenerServiceEnabled(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (string == null || string.isEmpty()) {
            return false;
        }
        // Matching is a substring test on NotificationListener's class name, not an exact
        // component comparison.
        return string.contains(NotificationListener.class.getName());
    }

    /**
     * Writes go through b_2 with b_2.d(context), while the reads above use PreferenceManager
     * directly; putInt and setBadgePosition use q with the value first.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        b_2.y(context).n(b_2.d(context), key, value);
    }

    public static void putInt(Context context, String key, int value) {
        b_2.y(context).q(value, b_2.d(context), key);
    }

    public static void putString(Context context, String key, String value) {
        b_2.y(context).u(b_2.d(context), key, value);
    }

    /**
     * Stores the position under pref_badge_position using the same call as putInt.
     */
    public static void setBadgePosition(int position, Context context) {
        b_2.y(context).q(position, b_2.d(context), "pref_badge_position");
    }
}
