package unnamed;

import android.app.Activity;

/**
 * Counts a shown interstitial in the daily "daily_show_ad" counter that AdManager resets each day
 * and AdLoaderManager checks against the daily limit.
 */
public final class CpAdTracker {
    private CpAdTracker() {
    }

    public static void onCpAdShown(Activity activity) {
        AdManager.incrementCounter(activity.getApplication(), "daily_show_ad");
    }
}
