// Stand-in for Play Billing's internal immutable list (billing SDK internals, not served): r()
// copies a collection into an unmodifiable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public final class zzca extends AbstractList {
    private final ArrayList items;

    private zzca(Collection items) {
        this.items = new ArrayList(items);
    }

    public static zzca r(Collection items) {
        return new zzca(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
