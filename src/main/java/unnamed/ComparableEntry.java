/*
 * Implements a mutable map entry for a sorted store: entries order by key alone, equals and
 * hashCode follow the Map.Entry rules over key and value, and every value change first calls the
 * owning store's ensureMutable.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final SortedEntryStore store;

    public ComparableEntry(SortedEntryStore store, Comparable key, Object value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object setValue(Object newValue) {
        SortedEntryStore entryStore = this.store;
        // Runs before the value is replaced, so whatever the store does when it is not mutable
        // happens while the old value is still in place.
        entryStore.ensureMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final int compareTo(Object other) {
        // Only keys are compared: two entries with equal keys and different values compare as 0
        // yet are not equal, and a null key or a non-ComparableEntry argument throws.
        return this.key.compareTo(((ComparableEntry) other).key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) other;
            Comparable ownKey = this.key;
            Object otherKey = entry.getKey();
            Object ownValue = this.value;
            Object otherValue = entry.getValue();
            if (ownKey != null ? ownKey.equals(otherKey) : otherKey == null) {
                if (ownValue != null ? ownValue.equals(otherValue) : otherValue == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable ownKey = this.key;
        int valueHash = 0;
        int keyHash = ownKey == null ? 0 : ownKey.hashCode();
        Object ownValue = this.value;
        if (ownValue != null) {
            valueHash = ownValue.hashCode();
        }
        // Matches the Map.Entry hash, e.g. key hash 7 and value hash 3 give 7 ^ 3 = 4; a null side
        // counts as 0.
        return keyHash ^ valueHash;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
