/*
 * A set view over one slice of the shared RangeStorage.elements array. The slice bounds come from
 * owner.bounds at index and index + 1. The view copies nothing, so size, membership and iteration
 * follow whatever the owner arrays hold at the time of the call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabe;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public final class ArrayRangeSet extends AbstractSet {
    public final int index;
    public final RangeStorage owner;

    public ArrayRangeSet(RangeStorage rangeStorage, int i) {
        this.owner = rangeStorage;
        this.index = i;
    }

    /**
     * An index of -1 selects the slice that starts at 0 and ends at bounds[0]. Otherwise, for
     * bounds {0, 3, 5} and index 1, the slice is [3, 5) and size() is 2.
     */
    public final int startOffset() {
        return this.index == -1 ? 0 : this.owner.bounds[this.index];
    }

    @Override
    public final boolean contains(Object obj) {
        Comparator comparator;
        int startOffset = startOffset();
        int endOffset = endOffset();
        if (this.index == -1) {
            comparator = RangeStorage.ELEMENT_COMPARATOR;
        } else {
            comparator = zzabe.b;
        }
        // Binary search requires the slice to be sorted by whichever comparator was chosen above:
        // ELEMENT_COMPARATOR for index -1, otherwise zzabe.b.
        return Arrays.binarySearch(this.owner.elements, startOffset, endOffset, obj, comparator) >= 0;
    }

    public final int endOffset() {
        return this.owner.bounds[this.index + 1];
    }

    @Override
    public final Iterator iterator() {
        return new ArrayRangeIterator(this, 0);
    }

    @Override
    public final int size() {
        return endOffset() - startOffset();
    }
}
