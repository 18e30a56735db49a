package launcher.pie.launcher.util;

import android.util.Log;

/**
 * The launcher's log level (an android.util.Log priority): messages below it are not written.
 */
public final class Slog {
    public static int logLevel = Log.INFO;

    private Slog() {
    }
}
