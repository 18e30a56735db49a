package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The delay used when the context has none: resumes on the main thread after the delay. */
public final class DefaultDelays implements DelayProvider {
    public static final DefaultDelays INSTANCE = new DefaultDelays();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private DefaultDelays() {
    }

    @Override
    public void scheduleResumeAfterDelay(long millis, CancellableCont continuation) {
        handler.postDelayed(() -> continuation.resume(UnitValue.INSTANCE), millis);
    }
}
