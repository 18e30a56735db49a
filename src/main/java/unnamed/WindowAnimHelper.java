package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives one surface animation frame by frame on the GL thread: state 0 waits for the surface's
 * mesh, 1 runs, 2 has drawn its last frame, 4 is stopped. Listeners hear onStart and onStop on
 * the main thread; threads waiting for a frame wait on mWaitNotify.
 */
public abstract class WindowAnimHelper {
    public static final int STATE_WAITING = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_STOPPED = 4;

    /** Wakes a thread that waits for the next frame of this animation. */
    public static final class WaitNotify {
        private boolean signaled;

        public synchronized void await(long millis) throws InterruptedException {
            if (!signaled) {
                wait(millis);
            }
            signaled = false;
        }

        public synchronized void signal() {
            signaled = true;
            notifyAll();
        }
    }

    public final WaitNotify mWaitNotify = new WaitNotify();
    private final AtomicBoolean pending = new AtomicBoolean(false);
    private final ArrayList<StopListener> listeners = new ArrayList<>();
    private volatile int state = STATE_WAITING;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void addListener(StopListener listener) {
        listeners.add(listener);
    }

    public void setState(int state) {
        this.state = state;
        pending.set(state == STATE_RUNNING);
        mWaitNotify.signal();
    }

    public int getState() {
        return state;
    }

    public boolean isStopped() {
        return state == STATE_STOPPED;
    }

    /** Starts the animation: state running, listeners told onStart. */
    protected void start() {
        setState(STATE_RUNNING);
        MAIN.post(() -> {
            for (StopListener listener : listeners) {
                if (listener instanceof AnimUpdaterListener) {
                    ((AnimUpdaterListener) listener).onStart();
                }
            }
        });
    }

    /** True when the surface may be drawn this frame: no updater, or one that runs or just ended. */
    public static boolean prepareUpdater(WindowAnimHelper updater) {
        return updater == null || updater.state == STATE_RUNNING || updater.state == STATE_FINISHED;
    }

    /** After a drawn frame: a finished animation stops and its listeners hear onStop. */
    public static void doStartedAndStopped(WindowAnimHelper updater) {
        if (updater != null && updater.state == STATE_FINISHED) {
            updater.setState(STATE_STOPPED);
            MAIN.post(new DispatchRunnable7(26, updater));
        }
        if (updater != null) {
            updater.mWaitNotify.signal();
        }
    }

    public static ArrayList getStopListeners(WindowAnimHelper helper) {
        return helper.listeners;
    }

    /** Set while a frame of a running animation is due. */
    public static AtomicBoolean getPendingFlag(WindowAnimHelper helper) {
        return helper.pending;
    }
}
