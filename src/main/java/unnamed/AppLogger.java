package unnamed;

/**
 * The app's logger front: tag(...) names the next message that LogWriter writes on this thread.
 */
public final class AppLogger {
    static final ThreadLocal<String> nextTag = new ThreadLocal<>();
    public static final AppLogger instance = new AppLogger();
    public static final AppLogger INSTANCE = instance;
    /** The logger the colour code tags its messages on. */
    public static final Logger3 TREE = new Logger3(null);
    /** The same logger under the name most callers use. */
    public static final Logger3 logger = TREE;

    public static void tag(String tag) {
        nextTag.set(tag);
    }

    /** Writes the values under the tag named before. */
    public static void log(Object... args) {
        LogWriter.log(java.util.Arrays.toString(args));
    }
}
