// Stand-in for the billing SDK's set-future step (obfuscated library code): once the delegate is
// done, its outcome becomes the owner's value, if the owner still waits on this step.
package unnamed;

import com.google.android.gms.internal.play_billing.zzcu;
import com.google.android.gms.internal.play_billing.zzdk;

public final class SetFutureTask implements Runnable {
    public final TimeoutFutureTask owner;
    public final zzdk future;

    public SetFutureTask(TimeoutFutureTask owner, zzdk future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        if (owner.value != this) {
            return;
        }
        if (AbstractFutureBase.atomicHelper.casValue(owner, this, zzcu.h(future))) {
            zzcu.j(owner);
        }
    }
}
