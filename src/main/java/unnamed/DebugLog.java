package unnamed;

import android.util.Log;

/**
 * Debug logging helpers; throwIllegalState and reportUnsupported throw.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Log.d(TAG, message.toString());
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void print(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void reportMissing() {
        Log.e(TAG, "missing value");
    }

    public static void logError() {
        Log.e(TAG, "error");
    }

    public static void logFailure(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }
}
