// Stand-in for the measurement SDK's upload delegate (analytics internals, obfuscated); uploads nothing.
package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

public class MeasurementUploadDelegate {
    public final zzpg controller;

    public MeasurementUploadDelegate(zzpg controller) {
        this.controller = controller;
    }
}
