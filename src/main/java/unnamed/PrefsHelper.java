package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The launcher's preferences: the default SharedPreferences, the file Launcher.getSharedPrefs reads. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
