/*
 * Reports true only when accessibility is switched on system-wide and the quick ball's service is
 * in the system's colon-separated list of enabled services. Each entry is compared with a
 * component of this package.
 */
package launcher.pie.launcher.quickball.accessibility.Util;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Tells whether the user has turned on the quick ball's accessibility service.
 */
public final class QuickBallAccessibilityUtil {
    public static boolean isAccessibilitySettingsOn(Context context) {
        // A missing setting reads as 0, so it counts as off.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        // Entries are compared as parsed components rather than as strings, so an entry written
        // with the shorthand ".Class" form still matches the full class name.
        ComponentName service = new ComponentName(context.getPackageName(), "launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityService");
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            // An entry that does not parse gives null, and null never equals the service.
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
