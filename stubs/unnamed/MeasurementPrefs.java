// Stand-in for the measurement SDK's stored state (analytics internals, inert): whether the app
// went to the background.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementPrefs {
    public final AtomicBoolean appBackgrounded = new AtomicBoolean(false);
}
