package unnamed;

import com.midelor.autotest.profile.ring.TraceBeat;

/** What records while a manual trace is open: the method-beat ring runs from the trace's start to its stop. */
public final class TraceState {
    private TraceState() {
    }

    public static void update() {
        if (ManualTraceSession.sessionDir != null) {
            TraceBeat.start();
        } else {
            TraceBeat.stop();
        }
    }
}
