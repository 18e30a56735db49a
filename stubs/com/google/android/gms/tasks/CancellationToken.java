// Stand-in for com.google.android.gms.tasks.CancellationToken (Play services Tasks): tells whether cancellation
// was requested and runs the registered callbacks when it is.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class CancellationToken {
    private final List<Runnable> callbacks = new ArrayList<>();
    private boolean requested;

    CancellationToken() {
    }

    synchronized void whenCanceled(Runnable callback) {
        if (requested) {
            callback.run();
        } else {
            callbacks.add(callback);
        }
    }

    void cancel() {
        List<Runnable> toRun;
        synchronized (this) {
            if (requested) {
                return;
            }
            requested = true;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable callback : toRun) {
            callback.run();
        }
    }
}
