// Stand-in for common.analytics.events.EventLogger (the ad SDK's analytics, not served here):
// records and sends nothing.
package common.analytics.events;

import android.content.Context;

public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Context context, String event, String value) {
    }
}
