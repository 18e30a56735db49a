// Stand-in for the billing SDK's timeout future (obfuscated library code): the future it waits on
// (delegate) and the timer that fires the timeout.
package unnamed;

import com.google.android.gms.internal.play_billing.zzdk;

import java.util.concurrent.Delayed;

public final class TimeoutFutureTask extends AbstractFutureBase {
    public zzdk delegate;
    public Delayed timer;

    public TimeoutFutureTask(zzdk delegate) {
        this.delegate = delegate;
    }
}
