/*
 * Implements zzzp with a callback that ignores all three arguments and does nothing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzp;

public final class NoopEventListener implements zzzp {

    @Override
    public final void a(zzyl zzyl, Object obj, zzzc zzzc) {
    }
}
