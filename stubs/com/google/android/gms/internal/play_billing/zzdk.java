// Stand-in for Play Billing's listenable future (billing SDK internals, not served): a Future
// that runs a listener on an executor when done (a).
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface zzdk extends Future {
    void a(Runnable listener, Executor executor);
}
