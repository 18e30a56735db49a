// Stand-in for a measurement SDK remote call (analytics internals, inert): no remote service.
package unnamed;

import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzr;

public final class RemoteCallRunnable implements Runnable {
    public final zznl client;
    public final zzr appInfo;
    public final int kind;

    public RemoteCallRunnable(zznl client, zzr appInfo, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
