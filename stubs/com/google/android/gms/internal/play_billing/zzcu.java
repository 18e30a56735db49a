// Stand-in for Play Billing's future helpers (billing SDK internals, not served): h gives a done
// future's outcome (its value, a failure or a cancellation); j wakes whoever waits on a future.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import unnamed.AbstractFutureBase;
import unnamed.CancellationValue;
import unnamed.FailureValue;

public final class zzcu {
    private zzcu() {
    }

    public static Object h(zzdk future) {
        try {
            return future.get();
        } catch (CancellationException e) {
            return new CancellationValue(false);
        } catch (ExecutionException e) {
            return new FailureValue(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new FailureValue(e);
        }
    }

    public static void j(AbstractFutureBase future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
