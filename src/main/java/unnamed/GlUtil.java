package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shared helpers: string lists kept in preferences as key_0..key_n plus key_size, and the task
 * runner's fine-level log lines with their durations.
 */
public final class GlUtil {
    private static final Logger LOGGER = Logger.getLogger("TaskRunner");

    private GlUtil() {
    }

    /** Appends the list stored under key (key_size entries key_0, key_1, ...) to out. */
    public static void readStringList(ArrayList<String> out, SharedPreferences prefs, String key) {
        int size = prefs.getInt(key + "_size", 0);
        for (int i = 0; i < size; i++) {
            String value = prefs.getString(key + "_" + i, null);
            if (value != null) {
                out.add(value);
            }
        }
    }

    /** Logs what happened to a task of a queue. */
    public static void log(Object task, Object queue, String message) {
        LOGGER.log(Level.FINE, queue + " " + message + ": " + task);
    }

    /** A duration in nanoseconds, right-aligned in six characters with its unit (s, ms or µs). */
    public static String formatNanos(long nanos) {
        String text;
        if (nanos <= -999_500_000L) {
            text = (nanos - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (nanos <= -999_500L) {
            text = (nanos - 500_000L) / 1_000_000L + " ms";
        } else if (nanos <= 0L) {
            text = (nanos - 500L) / 1_000L + " µs";
        } else if (nanos < 999_500L) {
            text = (nanos + 500L) / 1_000L + " µs";
        } else if (nanos < 999_500_000L) {
            text = (nanos + 500_000L) / 1_000_000L + " ms";
        } else {
            text = (nanos + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format(Locale.ROOT, "%6s", text);
    }
}
