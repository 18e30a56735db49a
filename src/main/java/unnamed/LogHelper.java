package unnamed;

import java.util.HashSet;

/**
 * Records ids once per process.
 */
public abstract class LogHelper {
    public static final SeenIdRegistry instance = new SeenIdRegistry();

    public static void init() {
        // no-op, used to init
        instance.getClass();
    }

    /**
     * Both methods share one set, so an id recorded by either is skipped by both. The first call
     * adds it and later calls return early.
     */
    public static void logOnce(String uniqueId) {
        instance.getClass();
        HashSet seen = SeenIdRegistry.seenIds;
        if (seen.contains(uniqueId)) {
            return;
        }
        seen.add(uniqueId);
    }

    public static void logOnceDebug(String uniqueId) {
        instance.getClass();
        HashSet seen = SeenIdRegistry.seenIds;
        if (seen.contains(uniqueId)) {
            return;
        }
        seen.add(uniqueId);
    }

    /** Logs the message as an error, after the prefix. */
    public static void logWithPrefix(String message, String prefix) {
        android.util.Log.e("LogHelper", prefix + message);
    }
}
