// Stand-in for a part of the measurement SDK's upload controller (analytics internals, obfuscated); l() marks it
// initialized, nothing is measured.
package unnamed;

import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;

public class MeasurementComponentHelper extends zzok {
    public MeasurementComponentHelper(zzpg controller) {
        super(controller);
    }
}
