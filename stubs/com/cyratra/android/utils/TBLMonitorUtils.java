// Stand-in for com.cyratra.android.utils.TBLMonitorUtils (news SDK, not served here): the SDK
// monitor app is never installed.
package com.cyratra.android.utils;

import android.content.Context;

public final class TBLMonitorUtils {
    private TBLMonitorUtils() {
    }

    public static boolean isSdkMonitorInstalled(Context context) {
        return false;
    }
}
