// Stand-in for a measurement SDK task on its lifecycle component (analytics internals, inert).
package unnamed;

import com.google.android.gms.measurement.internal.zzlj;

public final class ClientRunnable implements Runnable {
    public final zzlj lifecycle;
    public final int kind;

    public ClientRunnable(zzlj lifecycle, int kind) {
        this.lifecycle = lifecycle;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
