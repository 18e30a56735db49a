// Stand-in for Crashlytics' breadcrumb and event-log plumbing (Firebase Crashlytics internals, not served; analytics): CrashlyticsSession.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A crash-report session: when it started, the worker that writes its log, and the log lines
 * (time since start and message).
 */
public final class CrashlyticsSession {
    public final long startTime;
    public final ExecutorComponent backgroundWorker;
    public final List<String> log = new ArrayList<>();

    public CrashlyticsSession(long startTime, ExecutorComponent backgroundWorker) {
        this.startTime = startTime;
        this.backgroundWorker = backgroundWorker;
    }

    public synchronized void writeToLog(long timestamp, String message) {
        log.add(timestamp + " " + message);
    }
}
