package unnamed;

import android.os.Trace;

import java.util.HashSet;

/** Named spans in the system trace (async sections), each open from acquire until release. */
public final class TraceMarkers {
    public static final TraceMarkers INSTANCE = new TraceMarkers();

    private final HashSet<String> open = new HashSet<>();

    private TraceMarkers() {
    }

    public synchronized void acquire(String name) {
        if (open.add(name)) {
            Trace.beginAsyncSection(name, 0);
        }
    }

    public synchronized void release(String name) {
        if (open.remove(name)) {
            Trace.endAsyncSection(name, 0);
        }
    }
}
