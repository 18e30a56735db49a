/*
 * Base component passing the owner's l field to ServiceComponent and keeping the owner as service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

public abstract class MeasurementServiceBase extends ServiceComponent {
    public final zzpg service;

    public MeasurementServiceBase(zzpg owner) {
        super(owner.l);
        this.service = owner;
    }
}
