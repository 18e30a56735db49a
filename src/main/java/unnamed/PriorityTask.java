package unnamed;

import android.os.StrictMode;

/** How a background task runs: its thread priority and, when set, its strict-mode policy. */
public final class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityTask(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
