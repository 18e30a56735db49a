/*
 * A one-shot lifecycle observer: the first event it receives must be ON_CREATE. It then
 * unregisters itself and asks the handles provider to restore its state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** On the owner's ON_CREATE, restores the handles provider's state once and stops observing. */
public class ProviderObserver implements LifecycleEventObserver {
    public final int kind;
    public final HandlesProvider provider;

    public ProviderObserver(int kind, HandlesProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Any other event throws before the removal below, so the observer is still registered
        // after a wrong event.
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
        }
        source.getLifecycle().removeObserver(this);
        provider.performRestore();
    }
}
