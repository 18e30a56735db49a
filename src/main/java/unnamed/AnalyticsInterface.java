package unnamed;

import android.os.Bundle;

/** The app's analytics connector: logs events under an origin and takes one listener per origin. */
public interface AnalyticsInterface {
    DefaultStyle registerListener(String origin, ClockHolder2 listener);

    void logEvent(String origin, String name, Bundle params);
}
