// Stand-in for Crashlytics' breadcrumb and event-log plumbing (Firebase Crashlytics internals, not served; analytics): EventLogger.
package unnamed;

import android.os.Bundle;

/**
 * Receives analytics events: a name and its parameters.
 */
public interface EventLogger {
    void logEvent(Bundle params, String name);
}
