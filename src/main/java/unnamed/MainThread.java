/*
 * Sets process-wide constants once, at class load: DEFAULT_FLAGS to 0, and MAIN_THREAD_ID to the
 * id of the main looper's thread, or -1 if reading it throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {

    public static final int DEFAULT_FLAGS;
    public static final long MAIN_THREAD_ID;

    static {
        DEFAULT_FLAGS = 0;
        LazyInitializer initializer = LazyInitializer.INSTANCE;
        new LazyValue(initializer);
        long threadId = -1;
        try {
            threadId = Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
        }
        MAIN_THREAD_ID = threadId;
    }
}
