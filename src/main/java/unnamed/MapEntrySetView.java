/*
 * A Set view whose behaviour depends on kind. With kind 0, the source is a SortedArrayMap, and
 * add, remove, contains and clear act directly on that map's entries. Iteration then uses
 * SortedArrayMapIterator. Any other kind falls back to AbstractSet: its add throws
 * UnsupportedOperationException, and its contains, remove and clear walk the CollectionIterator.
 * Size for those kinds comes from IndexedEntryCollection.count.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView extends AbstractSet {
    public final int kind;
    public final Object source;

    public MapEntrySetView(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean add(Object obj) {
        switch (this.kind) {
            default:
                return super.add(obj);
            case 0:
                Map.Entry entry = (Map.Entry)obj;
                // An entry whose key is present with a different value counts as not contained, so
                // it is still handed to putEntry. Only an exact key-value match makes add return
                // false.
                if (!this.contains(entry)) {
                    ((SortedArrayMap)this.source).putEntry((Comparable)entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            default:
                super.clear();
                return;
            case 0:
                ((SortedArrayMap)this.source).clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            default:
                return super.contains(obj);
            case 0:
                Map.Entry entry = (Map.Entry)obj;
                Object stored = ((SortedArrayMap)this.source).get(entry.getKey());
                Object value = entry.getValue();
                // Null-safe value comparison; a null value matches only when the key is present,
                // since get returns null for an absent key too.
                if (stored == null) {
                    return value == null && ((SortedArrayMap)this.source).containsKey(entry.getKey());
                }
                return stored.equals(value);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            default:
                return new CollectionIterator(this, 1);
            case 0:
                return new SortedArrayMapIterator((SortedArrayMap)this.source);
        }
    }

    @Override
    public boolean remove(Object object) {
        switch (this.kind) {
            default:
                return super.remove(object);
            case 0:
                Map.Entry entry = (Map.Entry)object;
                // Removal needs the key and the value to both match. A key stored with a different
                // value is left in place, and false is returned.
                if (this.contains(entry)) {
                    ((SortedArrayMap)this.source).remove(entry.getKey());
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            default:
                // For kinds other than 0, the size is read straight from the source's count field
                // rather than by iterating.
                return ((IndexedEntryCollection)this.source).count;
            case 0:
                return ((SortedArrayMap)this.source).size();
        }
    }
}
