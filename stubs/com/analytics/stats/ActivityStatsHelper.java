// Stand-in for com.analytics.stats.ActivityStatsHelper (an analytics SDK, not served here): records and sends
// nothing.
package com.analytics.stats;

import android.app.Activity;

public final class ActivityStatsHelper {
    private ActivityStatsHelper() {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
