package launcher.pie.launcher.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import launcher.pie.launcher.R;
import launcher.pie.launcher.util.OsUtil;

import unnamed.RatePrefs;

/**
 * Stand-in for the billing controller: it reaches no store and answers unpaid, so no prime
 * dialog lets a prime-only action through, and it shows nothing. Its rate part is the app's own:
 * the settings ask for a rating once they were visited ten times.
 */
public final class PrimeController {
    /** The settings visits ("count") from which the rate prompt shows instead of the premium offer. */
    static final int RATE_VISITS = 10;

    /** Starts loading the rate preferences file (key_already_rate), which the settings read. */
    public static void asyncPreloadRateFile(Context context) {
        context.getSharedPreferences(RatePrefs.getPrefsName(context), Context.MODE_PRIVATE);
    }

    /**
     * Asks for a rating when the settings were visited ten times and the user has not rated:
     * "Rate us" opens the app's store page and remembers the rating, "Later" starts the count anew.
     */
    public static void checkHasRate(Activity activity) {
        SharedPreferences rate = activity.getSharedPreferences(RatePrefs.getPrefsName(activity), Context.MODE_PRIVATE);
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
        if (rate.getBoolean("key_already_rate", false) || prefs.getInt("count", 0) < RATE_VISITS) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.corner_about_rate, (dialog, which) -> {
                    rate.edit().putBoolean("key_already_rate", true).apply();
                    OsUtil.gotoGooglePlay(activity, activity.getPackageName());
                })
                .setNegativeButton(R.string.rate_later, (dialog, which) -> prefs.edit().putInt("count", 0).apply())
                .show();
    }

    /** No prime screen is offered, as no purchase can be made. */
    public static boolean showPrimeActivityTips(Activity activity, String key) {
        return false;
    }

    /** Unpaid: the prime-only action is refused. */
    public static boolean showPrimeDialog(Activity activity) {
        return false;
    }

    /** Unpaid: the prime-only switch is refused. */
    public static boolean showSomePrimeDialog(Activity activity) {
        return false;
    }
}
