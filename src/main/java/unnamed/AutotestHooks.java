package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The autotest screen's shared hooks: its main-thread handler and the step waiting on a dialog. */
public final class AutotestHooks {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Run once, with the autotest screen, when its dialog is confirmed; null when none waits. */
    public static ActivityCallback pendingCallback;

    private AutotestHooks() {
    }
}
