/*
 * Supplies two of ColorListUtils's hooks through caller-provided field updaters on a
 * FutureCallbackTask: a one-time set of a reference field, and an atomic counter decrement.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaters extends ColorListUtils {
    public final AtomicReferenceFieldUpdater referenceUpdater;
    public final AtomicIntegerFieldUpdater counterUpdater;

    public FieldUpdaters(AtomicReferenceFieldUpdater referenceUpdater, AtomicIntegerFieldUpdater counterUpdater) {
        this.referenceUpdater = referenceUpdater;
        this.counterUpdater = counterUpdater;
    }

    @Override
    public final void initOnce(FutureCallbackTask futureCallbackTask, Set set) {
        // Installs set only while the field is null. If the swap fails because a value is already
        // present, that earlier value wins and set is dropped; otherwise the loop retries.
        while (!this.referenceUpdater.compareAndSet(futureCallbackTask, null, set)) {
            if (this.referenceUpdater.get(futureCallbackTask) != null) {
                return;
            }
        }
    }

    @Override
    public final int decrementCounter(FutureCallbackTask futureCallbackTask) {
        // Returns the value after the decrement, so a counter at 3 yields 2.
        return this.counterUpdater.decrementAndGet(futureCallbackTask);
    }
}
