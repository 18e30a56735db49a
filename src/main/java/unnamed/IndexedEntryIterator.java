/*
 * Iterates an IndexedMap by position and doubles as the current Map.Entry, since next advances
 * index and returns this same object. The entry methods read the key and value at index from the
 * container and work only while valid is set; otherwise they call the unsupported-operation
 * helper.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class IndexedEntryIterator implements Iterator, Map.Entry {

    /**
     * True only between a next and the following remove, and it gates all Map.Entry methods.
     */
    public boolean valid;
    public final IndexedMap container;
    public int size;
    public int index;

    public IndexedEntryIterator(IndexedMap container) {
        this.container = container;
        // size holds the last valid index, not the count: for 3 entries it is 2, and hasNext turns
        // false once index reaches it.
        size = container.size() - 1;
        // Starts before the first element, so the first next moves to position 0.
        index = -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (valid) {
            if (o instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) o;
                return Checks.areEqual(entry.getKey(), container.keyAt(index)) &&
                        Checks.areEqual(entry.getValue(), container.valueAt(index));
            }
            return false;
        } else {
            Logger2.throwUnsupported("This container does not support retaining Map.Entry objects");
            return false;
        }
    }

    @Override
    public final Object getKey() {
        if (valid) {
            return container.keyAt(index);
        } else {
            Logger2.throwUnsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final Object getValue() {
        if (valid) {
            return container.valueAt(index);
        } else {
            Logger2.throwUnsupported("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final int hashCode() {
        int key = 0;
        int value = 0;
        if (valid) {
            Object obj = container.keyAt(index);
            if (obj != null)
                key = obj.hashCode();
            obj = container.valueAt(index);
            if (obj != null)
                value = obj.hashCode();
            // Follows the Map.Entry hash rule: the key hash XOR the value hash, with null counting
            // as 0.
            return key ^ value;
        }
        Logger2.throwUnsupported("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            index++;
            valid = true;

            return this;
        }
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (valid) {
            // With 3 entries, removing at 1 drops index to 0 and size to 1, so the next call to
            // next visits the entry that moved from 2 to 1; a second remove without next fails.
            container.removeAt(index);
            index--;
            size--;
            valid = false;
            return;
        }

        DebugLog.throwIllegalState();
    }

    @Override
    public final Object setValue(Object value) {
        if (valid) {
            return container.setValueAt(index, value);
        }
        Logger2.throwUnsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public String toString() {
        // Goes through getKey and getValue, so it also fails when no entry is current.
        return getKey() + "=" + getValue();
    }
}
