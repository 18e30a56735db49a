/*
 * Walks one underlying iterator in one of two modes, chosen by the constructor used. Kind 0 walks
 * the key set of the map in the source's field a, returns each key cast to String and refuses
 * removal. Kind 1 walks the given iterator of map entries. It wraps each entry whose value is a
 * LazyValue in a LazyEntry, and it passes remove through to that iterator.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzbf;

import java.util.Iterator;
import java.util.Map;

public final class MapKeyIterator implements Iterator {
    public final int      kind;
    public final Iterator iterator;

    public MapKeyIterator(zzbf source) {
        this.kind = 0;
        this.iterator = source.a.keySet().iterator();
    }

    public MapKeyIterator(Iterator source) {
        this.kind = 1;
        this.iterator = source;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                return this.iterator.hasNext();
            }
            default: {
                return this.iterator.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        Iterator it = this.iterator;
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if a key is not a String.
                return (String) it.next();
            }
            default: {
                Map.Entry entry = (Map.Entry) it.next();
                // Entries with any other value are returned as they are, unwrapped.
                return entry.getValue() instanceof LazyValue ? new LazyEntry(entry) : entry;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Remove not supported");
            }
            default: {
                this.iterator.remove();
                return;
            }
        }
    }
}
