/*
 * Completes a future from its source, provided the future's slot still holds this runnable. run
 * derives the value with zzcu.h, hands the swap to FutureStore.helper, and calls zzcu.j only if
 * that swap succeeds.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcu;
import com.google.android.gms.internal.play_billing.zzdk;

public final class CompleteRunnable implements Runnable {
    public final zzcu future;
    public final zzdk source;

    public CompleteRunnable(zzcu future, zzdk source) {
        this.future = future;
        this.source = source;
    }

    @Override
    public final void run() {
        if (this.future.a == this) {
            zzdk source = this.source;
            zzcu future = this.future;
            Object value = zzcu.h(source);
            if (FutureStore.helper.compareAndSetValue(future, this, value)) {
                zzcu.j(this.future);
            }
        }
    }
}
