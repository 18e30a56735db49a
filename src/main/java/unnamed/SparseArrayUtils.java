package unnamed;

import android.util.LongSparseArray;

/** Hands sparse arrays to their consumers. */
public final class SparseArrayUtils {

    private SparseArrayUtils() {
    }

    public static void apply(DataSink sink, LongSparseArray values) {
        sink.accept(values);
    }
}
