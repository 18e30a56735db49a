/*
 * An empty zzzj metadata object with no state, shared through the EMPTY instance. It reports a
 * count of zero, throws IndexOutOfBoundsException for any index read and returns null for any
 * field lookup.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzj;

public final class EmptyMetadata extends zzzj {
    public static final EmptyMetadata EMPTY = new EmptyMetadata();

    @Override
    public final int a() {
        return 0;
    }

    @Override
    public final zzyl b(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object c(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object d(zzyl field) {
        return null;
    }
}
