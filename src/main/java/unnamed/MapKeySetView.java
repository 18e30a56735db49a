/*
 * Key set view over a map: iteration walks the key list from index 0, while membership and size
 * come from the map itself.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzcf;
import com.google.android.gms.internal.play_billing.zzcs;

import java.util.Iterator;

public final class MapKeySetView extends zzcf {
    public final transient HashBackedMap map;
    public final transient KeyList keys;

    public MapKeySetView(HashBackedMap map, KeyList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final zzca h() {
        return this.keys;
    }

    @Override
    public final int b(Object[] objArr) {
        return this.keys.b(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map's get returns non-null for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public final int size() {
        // Size is the map's entry count, not the key list's.
        return this.map.entryCount;
    }

    @Override
    public final zzcs i_3() {
        return this.keys.listIterator(0);
    }
}
