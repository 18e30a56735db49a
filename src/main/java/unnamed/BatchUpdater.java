package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Folds many update requests into one dispatch on the main thread. */
public class BatchUpdater {
    public boolean updatePending;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DispatchRunnable dispatchTask = new DispatchRunnable(16, this);
    private final Runnable update;

    public BatchUpdater(Runnable update) {
        this.update = update;
    }

    /** Asks for an update; requests made before it runs share it. */
    public void requestUpdate() {
        if (!updatePending) {
            updatePending = true;
            handler.post(dispatchTask);
        }
    }

    public void dispatchUpdate() {
        update.run();
    }
}
