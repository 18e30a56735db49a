/*
 * Entry-set view over a CompactMap. Membership is checked against the map, while iteration and
 * array copying go through the list returned by h().
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzcf;
import com.google.android.gms.internal.play_billing.zzcs;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends zzcf {
    public final transient CompactMap map;
    public final transient Object[] entries;
    /**
     * Returned by size() exactly as given; it is not recomputed from the map.
     */
    public final transient int size;

    public EntrySet(CompactMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override // com.google.android.gms.internal.play_billing.zzcf
    public final int b(Object[] objArr) {
        return h().b(objArr);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never reported as contained; otherwise the entry's
            // value must equal what the map holds for its key.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override // com.google.android.gms.internal.play_billing.zzcf
    public final zzcs i_3() {
        // Both this method and iterator() start at index 0 of the list from h().
        return h().listIterator(0);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return h().listIterator(0);
    }

    @Override // com.google.android.gms.internal.play_billing.zzcf
    public final zzca o() {
        return new EntrySetList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
