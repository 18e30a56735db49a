/*
 * Keeps one shared zzxs instance, built once at class load from MeasurementDefaults.DEFAULT.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzxs;

public abstract class MeasurementHolder {
    public static final zzxs service = new zzxs(MeasurementDefaults.DEFAULT.get());
}
