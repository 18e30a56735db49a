/*
 * Computes a value once, on the first getValue, and keeps it. The UNSET marker stands for "not yet
 * computed", so a null result is cached too and isInitialized can tell it apart.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first use and kept (thread-safe). */
public final class LazyValue {
    private static final Object UNSET = new Object();
    private Function0 initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        // The volatile field is read once, so calls after initialization return without taking the
        // lock.
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    public boolean isInitialized() {
        return value != UNSET;
    }
}
