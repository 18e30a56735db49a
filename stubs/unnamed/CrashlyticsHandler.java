// Stand-in for Crashlytics' breadcrumb and event-log plumbing (Firebase Crashlytics internals, not served; analytics): CrashlyticsHandler.
package unnamed;

/**
 * Crash-report handler; events are written to its session's log.
 */
public final class CrashlyticsHandler {
    public final CrashlyticsSession session;

    public CrashlyticsHandler(CrashlyticsSession session) {
        this.session = session;
    }
}
