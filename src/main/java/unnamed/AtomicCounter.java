/*
 * Holds one volatile int field, and builds an AtomicIntegerFieldUpdater for it when the class
 * loads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {
    public volatile int a;

    static {
        AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "a");
    }
}
