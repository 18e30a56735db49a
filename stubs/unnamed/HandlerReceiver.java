// Stand-in for Crashlytics' breadcrumb and event-log plumbing (Firebase Crashlytics internals, not served; analytics): HandlerReceiver.
package unnamed;

/**
 * Is handed the crash-report handler that later events are written to.
 */
public interface HandlerReceiver {
    void setCrashlyticsHandler(CrashlyticsHandler crashlyticsHandler);
}
