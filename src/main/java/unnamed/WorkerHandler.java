package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Handler of the preferences worker thread, where writes made on the main thread are committed. */
public final class WorkerHandler extends Handler {

    public WorkerHandler(Looper looper) {
        super(looper);
    }
}
