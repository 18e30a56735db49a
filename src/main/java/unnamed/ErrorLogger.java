/*
 * Static helpers in two groups: seven log forms write the message at error level under one tag and
 * return, while five throwing forms never return and raise IllegalArgumentException or
 * IllegalStateException; one more method names the sRGB colour space.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.util.Log;

/**
 * Error helpers: the log and report forms write the message to the log; illegalArgument,
 * illegalState, requireFailed, fail and raise throw it.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void l(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    /**
     * This one only logs, unlike illegalArgument, so the caller keeps running after it.
     */
    public static void reportIllegalArgument(String message) {
        Log.e(TAG, message);
    }

    /**
     * illegalArgument, requireFailed and fail all throw IllegalArgumentException, so a catch of
     * that type covers all three.
     */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * illegalState and raise both throw IllegalStateException with the message as given.
     */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    /** The colour space that colours are converted into: sRGB. */
    public static ColorSpace.Named targetSpace() {
        return ColorSpace.Named.SRGB;
    }
}
