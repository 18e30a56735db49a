/*
 * Ties a coroutine scope to a lifecycle. Once registered as an observer, it checks the lifecycle's
 * state on every event. When the state is destroyed, it unregisters itself and cancels the job
 * held in its coroutine context.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/** A coroutine scope tied to a lifecycle: its job is cancelled once the lifecycle is destroyed. */
public final class LifecycleJobObserver implements LifecycleEventObserver, CoroutineScope {
    public final LifecycleBase lifecycle;
    public final CoroutineContext context;

    public LifecycleJobObserver(LifecycleBase lifecycle, CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Lifecycle.State orders DESTROYED lowest, so a result of 0 or less means the state is
        // exactly DESTROYED.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            // The observer is removed before the cancel, so later events are not delivered to it
            // again.
            lifecycle.removeObserver(this);
            JobKt.cancel(context, null);
        }
    }
}
