/*
 * Static accessors for eye-protection settings in the default shared preferences: an on/off flag
 * and a timing flag, both false by default, and start and end times kept as strings defaulting to
 * 20:00 and 6:00. Only the on/off flag has a setter.
 */
package launcher.pie.launcher.eyeprotect;

import android.content.Context;
import android.preference.PreferenceManager;

public final class EyeProtectionSp {
    public static String getEndTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_end_time", "6:00");
    }

    public static boolean getEyeProtection(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false);
    }

    public static boolean getProtectionTimeing(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_protection_timing", false);
    }

    public static String getStartTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_start_time", "20:00");
    }

    public static void setEyeProtection(Context context, boolean isOn) {
        // commit writes synchronously; its success result is dropped.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection", isOn).commit();
    }
}
