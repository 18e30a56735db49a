// Stand-in for AndroidX's ProcessLifecycleOwner (not served): the app counts as paused/stopped only when no
// activity has resumed/started again within 700 ms, so a rotation does not report a stop.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleGuard implements LifecycleOwner {
    public final LifecycleTracker registry = new LifecycleTracker(this);
    public int pauseCount;
    public int stopCount;
    public boolean paused = true;
    public boolean stopped = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayedCheck = new DispatchRunnable5(4, this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        stopCount++;
        if (stopCount == 1 && stopped) {
            registry.handleEvent(Lifecycle.Event.ON_START);
            stopped = false;
        }
    }

    public void activityResumed() {
        pauseCount++;
        if (pauseCount == 1) {
            if (paused) {
                registry.handleEvent(Lifecycle.Event.ON_RESUME);
                paused = false;
            } else {
                handler.removeCallbacks(delayedCheck);
            }
        }
    }

    public void activityPaused() {
        pauseCount--;
        if (pauseCount == 0) {
            handler.postDelayed(delayedCheck, 700);
        }
    }

    public void activityStopped() {
        stopCount--;
        if (stopCount == 0 && paused) {
            registry.handleEvent(Lifecycle.Event.ON_STOP);
            stopped = true;
        }
    }
}
