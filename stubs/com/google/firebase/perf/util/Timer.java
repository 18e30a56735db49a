// Stand-in for com.google.firebase.perf.util.Timer (Firebase Performance, not served): a point in time in
// microseconds, wall clock and monotonic.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Timer {
    private final long wallMicros;
    private final long elapsedMicros;

    public Timer() {
        wallMicros = System.currentTimeMillis() * 1000L;
        elapsedMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    /** Microseconds from this point to the later one. */
    public long getDurationMicros(Timer end) {
        return end.elapsedMicros - elapsedMicros;
    }
}
