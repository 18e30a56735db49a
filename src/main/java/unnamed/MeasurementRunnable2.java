/*
 * Holds a payload, a time and a flag for a later run, which first passes the payload to
 * launcher.pie.launcher.R and then calls C on the stored zzlj with all three values, in that
 * order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzlj;

public final class MeasurementRunnable2 implements Runnable {

    public final zzlj service;
    public final zzjl payload;
    public final long time;
    public final boolean flag;

    public MeasurementRunnable2(zzlj service, zzjl payload, long time, boolean flag) {
        this.payload = payload;
        this.time = time;
        this.flag = flag;
        this.service = service;
    }

    @Override
    public final void run() {
        final zzlj service = this.service;
        final zzjl payload = this.payload;
        launcher.pie.launcher.R(payload);
        service.C(payload, time, flag);
    }

}
