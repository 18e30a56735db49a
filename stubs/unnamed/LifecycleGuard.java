// Stand-in for AndroidX's ProcessLifecycleOwner state (not served): the counts and flags that the delayed
// pause/stop check (DispatchRunnable5 case 4) reads; no activity is counted in it.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleGuard implements LifecycleOwner {
    public final LifecycleTracker registry = new LifecycleTracker(this);
    public int pauseCount;
    public int stopCount;
    public boolean paused = true;
    public boolean stopped = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
