/*
 * Holds static wrappers that send messages to Logcat under one tag, at debug, info, warning or
 * error level. Two of the helpers throw rather than log. An instance serves as a window-insets
 * listener.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

/**
 * Debug logging helpers; throwIllegalState and reportUnsupported throw. An instance (kind 9) is
 * the studio's insets listener: it pads its view by the system bars.
 */
public final class DebugLog implements View.OnApplyWindowInsetsListener {
    private static final String TAG = "DebugLog";

    public final int kind;

    public DebugLog(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // WindowInsets.Type requires API 30; these are the combined status and navigation bar
        // insets.
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        // Replaces any padding the view already had. The insets are returned unconsumed, so child
        // views still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Joins the parts with no separator; StringBuilder.append prints null as "null", so log("w=",
     * 4, null) logs "w=4null".
     */
    public static void log(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Log.d(TAG, message.toString());
    }

    /**
     * i, info and print all log at info level under the same tag.
     */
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

    /**
     * Passing the throwable makes Logcat also record its stack trace.
     */
    public static void logFailure(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /**
     * Throws IllegalStateException with no message.
     */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * Throws UnsupportedOperationException with no message.
     */
    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }
}
