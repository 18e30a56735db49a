// Stand-in for Crashlytics' breadcrumb and event-log plumbing (Firebase Crashlytics internals, not served; analytics): LogTask.
package unnamed;

/**
 * Writes one message with its time into a crash-report session's log.
 */
public final class LogTask implements Runnable {
    public final CrashlyticsSession session;
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogTask(CrashlyticsSession session, long timestamp, String message, int kind) {
        this.session = session;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        session.writeToLog(timestamp, message);
    }
}
