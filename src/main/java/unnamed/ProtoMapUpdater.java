/*
 * Holds one function whose behaviour is chosen by kind. Kind 0 takes a Throwable, builds a failure
 * message naming the payload store, and returns null. Any other kind takes a protobuf map message
 * and treats the payload as a key: it rebuilds the entry stored under that key, or a default entry
 * when none exists, updates it, puts it back into a rebuilt copy of the map and returns that copy.
 * The incoming map object is not modified.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadp;
import com.google.android.gms.internal.measurement.zznq;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zznt;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzvb;

import j$.util.DesugarCollections;

public final class ProtoMapUpdater implements ProtoFunction {
    public final int kind;
    public final Object payload;

    public ProtoMapUpdater(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object pl = this.payload;
        switch (kind) {
            case 0:
                zzpg flagStore = (zzpg) pl;
                Throwable error = (Throwable) obj;
                String message = "Failed to commit to updated flags for ".concat(String.valueOf(flagStore.c));
                // This branch always returns null.
                return null;
            default:
                zznu config = (zznu) obj;
                zzvb registry = zzpu.a;
                String key = (String) pl;
                // A missing key falls back to zznr.z(), so a new key gets a fresh entry instead of
                // failing.
                zzadp flagsBuilder = (zznq) config.y(key, zznr.z()).q();
                // The add is skipped when the list already holds the value, so applying the
                // function twice adds it only once.
                if (!DesugarCollections.unmodifiableList(((zznr) flagsBuilder.b).y()).contains("")) {
                    flagsBuilder.k();
                    ((zznr) flagsBuilder.b).A("");
                }
                zzadp mapBuilder = (zznt) config.q();
                flagsBuilder.k();
                ((zznr) flagsBuilder.b).B("");
                zznr flags = (zznr) flagsBuilder.m();
                mapBuilder.k();
                ((zznu) mapBuilder.b).A().put(key, flags);
                return (zznu) mapBuilder.m();
        }
    }
}
