/*
 * Multi-purpose holder whose kind field picks its role: a list of value entries, a wrapped service
 * container, or a single stored value. Each constructor fixes the kind and fills only the field
 * that role needs, leaving the others null.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;

import java.util.Arrays;
import java.util.List;

/**
 * kind 0 wraps a List, kind 1 wraps a zzic and kind 2 holds only a value. The list methods only work for kind 0 and
 * checkWorker only for kind 1; otherwise the cast fails.
 */
public class ValueHolder
        implements ValueList, ServiceContext {
    public final int kind;
    public final Object payload;
    /**
     * Set only by the yt1 constructor; every other constructor leaves it null.
     */
    public final yt1 value;

    public ValueHolder(zzic services) {
        this.kind = 1;
        Preconditions.g(services);
        this.payload = services;
        this.value = null;
    }

    @Override
    public zzae getSettings() {
        throw null;
    }

    @Override
    public zzgu getLog() {
        throw null;
    }

    @Override
    public Clock getClock() {
        throw null;
    }

    @Override
    public zzhz getWorker() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public List getValues() {
        return (List) this.payload;
    }

    @Override
    public boolean hasOnlyDefaults() {
        List list = (List) this.payload;
        // True for an empty list or for a list whose single entry reports isDefault; two or more
        // entries always give false.
        return list.isEmpty() || (list.size() == 1 && ((ValueEntry) list.get(0)).isDefault());
    }

    public void checkWorker() {
        zzhz worker = ((zzic) this.payload).g;
        zzic.m(worker);
        worker.j();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.payload;
                // An empty list yields an empty string; otherwise, for example, entries a and b
                // give "values=[a, b]".
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                // Kinds 1 and 2 fall back to Object's default form.
                return super.toString();
        }
    }

    public ValueHolder(List list) {
        this.kind = 0;
        this.payload = list;
        this.value = null;
    }

    /** A lambda holder of the given kind that holds nothing. */
    public ValueHolder(int kind) {
        this.kind = kind;
        this.payload = null;
        this.value = null;
    }

    public ValueHolder(yt1 value) {
        this.kind = 2;
        this.payload = null;
        this.value = value;
    }
}
