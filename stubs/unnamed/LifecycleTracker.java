// Stand-in for the LifecycleRegistry of AndroidX's ProcessLifecycleOwner (not served): the process's lifecycle
// state, moved by events.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleTracker extends LifecycleRegistry {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleTracker(LifecycleOwner owner) {
        super(owner);
    }

    public void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
        state = event.getTargetState();
    }
}
