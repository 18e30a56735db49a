/*
 * Function object named at construction; it ignores its state and arguments and returns a zzah
 * built from 0.0 on every call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzah;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;

import java.util.List;

public final class ZeroFunction extends zzai {
    public ZeroFunction(String name) {
        super(name);
    }
    @Override
    public final zzao a(zzg state, List args) {
        return new zzah(0.0);
    }
}
