// Stand-in for a Play services measurement internal (analytics, not served; inert): a service call's callback binder.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The callback binder sent with a measurement service request; it carries the task source the answer completes. */
public final class TaskResultBinder extends Binder implements IInterface {
    public final zzkk caller;
    public final TaskCompletionSource source;

    public TaskResultBinder(zzkk caller, TaskCompletionSource source) {
        this.caller = caller;
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
