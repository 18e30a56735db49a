/*
 * Callback that hands the batches it receives to a thread waiting on the shared AtomicReference.
 * It logs the count, stores the batches and calls notifyAll while holding the reference's monitor,
 * so a waiter must synchronize on that same object.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgg;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzoq;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends zzgg {
    public final AtomicReference result;
    public final zznl owner;

    public UploadBatchesCallback(zznl owner, AtomicReference atomicReference) {
        // The string is the interface descriptor passed to the base class.
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = atomicReference;
        this.owner = owner;
    }

    @Override
    public final void j0(zzoq batches) {
        synchronized (this.result) {
            zzgu log = ((zzic) this.owner.b).f;
            zzic.m(log);
            log.o.b(batches.a.size(), "[sgtm] Got upload batches from service. count");
            result.set(batches);
            result.notifyAll();
        }
    }
}
