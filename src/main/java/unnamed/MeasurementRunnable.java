/*
 * Carries a data object, a timestamp and a flag so a service call can run later. run first passes
 * the data to launcher.pie.launcher.R, then calls the service's C with the data, timestamp and
 * flag, in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzlj;

public final class MeasurementRunnable implements Runnable {
    public final zzjl data;
    public final long timestamp;
    public final boolean enabled;
    public final zzlj service;

    public MeasurementRunnable(zzlj service, zzjl data, long timestamp, boolean enabled) {
        this.data = data;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.service = service;
    }

    @Override
    public final void run() {
        zzlj service = this.service;
        zzjl data = this.data;
        launcher.pie.launcher.R(data);
        service.C(data, this.timestamp, this.enabled);
    }
}
