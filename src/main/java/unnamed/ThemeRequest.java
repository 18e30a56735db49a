package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The main-thread coroutine dispatcher: runs blocks on its Handler's looper. immediate is the one
 * that runs a block at once when it is already on that looper.
 */
public final class ThemeRequest extends CoroutineDispatcher implements DelayProvider {
    public final Handler handler;
    public final ThemeRequest immediate;
    private final boolean invokeImmediately;

    public ThemeRequest(Handler handler) {
        this.handler = handler;
        this.invokeImmediately = false;
        this.immediate = new ThemeRequest(handler, true);
    }

    private ThemeRequest(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
        this.immediate = this;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    /** Resumes the continuation on this dispatcher's looper after millis. */
    @Override
    public void scheduleResumeAfterDelay(long millis, CancellableCont continuation) {
        handler.postDelayed(() -> continuation.resumeWith(UnitValue.INSTANCE), Math.min(millis, 4611686018427387903L));
    }
}
