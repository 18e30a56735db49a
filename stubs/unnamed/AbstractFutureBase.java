// Stand-in for the future base of the billing SDK's internals (obfuscated library code): the
// result slot (value) and the atomic helper that sets it only from an expected state.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractFutureBase {
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    public volatile Object value;

    /** Compare-and-set on a future's value. */
    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<AbstractFutureBase, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(AbstractFutureBase.class, Object.class, "value");

        public boolean casValue(AbstractFutureBase future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
