// Stand-in for a part of the measurement SDK's upload controller (analytics internals, obfuscated); l() marks it
// initialized, nothing is measured.
package unnamed;

import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;

public class MeasurementUploadHelper extends zzok {
    public MeasurementUploadHelper(zzpg controller) {
        super(controller);
    }
}
