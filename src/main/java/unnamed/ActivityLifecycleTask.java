/*
 * Runs one activity lifecycle report against the zzcp service held in field f of the owner's zzez,
 * picking the resumed, stopped or destroyed call by the type fixed at construction. The owner's
 * field b is cast to zzez both for the superclass constructor and for reaching the service, so it
 * must hold a zzez or a ClassCastException follows.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzez;

public final class ActivityLifecycleTask extends hv5 {
    public final int type;
    public final sv5 owner;
    public final Activity activity;

    @Override
    public final void a() {
        int type = this.type;
        Activity activity = this.activity;
        sv5 owner = this.owner;
        // Type 0 reports a resume and 1 a stop; any other value, not just 2, reports a destroy.
        switch (type) {
            case 0: {
                zzcp service = ((zzez) owner.b).f;
                Preconditions.g(service);
                // this.b is a field inherited from hv5 and is passed through unchanged as the last
                // argument of each service call.
                service.onActivityResumedByScionActivityInfo(zzdd.B(activity), this.b);
                return;
            }
            case 1: {
                zzcp service = ((zzez) owner.b).f;
                Preconditions.g(service);
                service.onActivityStoppedByScionActivityInfo(zzdd.B(activity), this.b);
                return;
            }
            default: {
                zzcp service = ((zzez) owner.b).f;
                Preconditions.g(service);
                service.onActivityDestroyedByScionActivityInfo(zzdd.B(activity), this.b);
            }
        }
    }

    public ActivityLifecycleTask(final sv5 owner, final Activity activity, int type) {
        // Every type is set up the same way.
        super((zzez) owner.b, true);
        this.type = type;
        this.activity = activity;
        this.owner = owner;
    }
}
