package unnamed;

import android.util.Log;

/**
 * Writes one debug message to logcat under the tag AppLogger.tag(...) gave on this thread; the
 * tag is used once.
 */
public final class LogWriter {
    public static void log(String message) {
        String tag = AppLogger.nextTag.get();
        AppLogger.nextTag.remove();
        Log.d(tag != null ? tag : "LogWriter", message);
    }
}
