package unnamed;

import android.app.Activity;

/**
 * Remembers when an app recommendation was last shown; RecommendCache.pickRandomItem waits each
 * recommendation's adIntervalMin after this time.
 */
public final class PromoTracker {
    private PromoTracker() {
    }

    public static void onPromoShown(Activity activity) {
        activity.getSharedPreferences("damixgg_pref", 0).edit()
                .putFloat("openapp_ad_use_third_app_min_d5", (float) System.currentTimeMillis()).apply();
    }
}
