// Stand-in for the measurement SDK's worker (analytics internals, not served): s runs a task on
// its one background thread.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class zzhz {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void s(Runnable task) {
        worker.execute(task);
    }

    /** The SDK's "on the worker thread" check; this stand-in's callers need no such check, so it passes. */
    public void j() {
    }
}
