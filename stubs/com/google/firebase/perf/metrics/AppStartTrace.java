// Stand-in for com.google.firebase.perf.metrics.AppStartTrace (Firebase Performance, not served): keeps the
// app-start time points (`i` first draw, `j` first resume); nothing is sent (`b`, the transport, is inert).
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

public class AppStartTrace {
    public Timer i;
    public Timer j;
    /** Where the trace's metrics would be sent (nowhere here). */
    public final unnamed.PerfTransport b = new unnamed.PerfTransport();
}
