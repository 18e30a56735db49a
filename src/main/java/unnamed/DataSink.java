package unnamed;

import android.util.LongSparseArray;

/** Takes in a batch of values keyed by id. */
public interface DataSink {
    void accept(LongSparseArray values);
}
