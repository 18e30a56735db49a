package unnamed;

/**
 * The app's logger front: tag(...) names the next message that LogWriter writes on this thread.
 */
public final class AppLogger {
    static final ThreadLocal<String> nextTag = new ThreadLocal<>();
    public static final AppLogger instance = new AppLogger();

    public static void tag(String tag) {
        nextTag.set(tag);
    }
}
