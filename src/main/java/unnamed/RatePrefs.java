package unnamed;

import android.content.Context;

/** Names the preferences file that records whether the user has rated the app ("key_already_rate"). */
public final class RatePrefs {

    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_rate";
    }
}
