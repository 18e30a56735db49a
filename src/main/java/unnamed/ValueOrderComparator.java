/*
 * Orders values for sorting. zzat instances go after all other values and tie with each other. The
 * rest are compared by their f() results with compareTo when no evaluator is set; otherwise the
 * evaluator is called with the scope and the pair.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ValueOrderComparator implements Comparator {
    public final zzai evaluator;
    public final zzg scope;

    public ValueOrderComparator(zzai evaluator, zzg scope) {
        this.evaluator = evaluator;
        this.scope = scope;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        zzao first = (zzao) obj;
        zzao second = (zzao) obj2;
        if (first instanceof zzat) {
            return !(second instanceof zzat) ? 1 : 0;
        }
        if (second instanceof zzat) {
            return -1;
        }
        if (this.evaluator == null) {
            return first.f().compareTo(second.f());
        }
        List listAsList = Arrays.asList(first, second);
        zzai evaluator = this.evaluator;
        // The evaluator's result goes through g and zzh.h, then is narrowed to int by the cast.
        return (int) zzh.h(evaluator.a(this.scope, listAsList).g());
    }
}
