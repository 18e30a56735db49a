// Stand-in for a measurement SDK task on its service client (analytics internals, inert).
package unnamed;

import com.google.android.gms.measurement.internal.zznl;

public final class ServiceRunnable implements Runnable {
    public final zznl client;
    public final int kind;

    public ServiceRunnable(zznl client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
