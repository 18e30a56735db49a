/*
 * Implements the measurement visitor interface with an empty method, so source, iterator and sink
 * are left untouched on every call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzo;

import java.util.Iterator;

public final class NoOpMeasurementVisitor implements zzzo {
    @Override
    public final void a(zzyl source, Iterator iterator, zzzc sink) {
    }
}
