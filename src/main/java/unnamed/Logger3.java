package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Log front for the shared helpers; an instance holds the view whose window it works on.
 */
public final class Logger3 {
    public final View view;

    public Logger3(View view) {
        this.view = view;
    }

    public static void log(Object... args) {
        Log.d("Logger3", java.util.Arrays.toString(args));
    }

    /** Writes the message that AppLogger.tag named; the stripped build gives it no text. */
    public static void flush() {
        LogWriter.log("");
    }
}
