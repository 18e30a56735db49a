// Stand-in for com.cyratra.android.utils.TBLLogger (the news SDK's logger, not served here):
// hands its messages on to android.util.Log.
package com.cyratra.android.utils;

import android.util.Log;

public final class TBLLogger {
    private TBLLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
