package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/** A lifecycle: its current state and the observers told of its events (AndroidX Lifecycle's members). */
public interface LifecycleBase {
    Lifecycle.State getCurrentState();

    void addObserver(LifecycleObserver observer);

    void removeObserver(LifecycleObserver observer);
}
