/*
 * Makes kotlin Lazy values that compute on first access using LazyThreadSafetyMode.NONE, which
 * puts no lock around the initializer.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Lazy values (kotlin.lazy). */
public final class Lazies {
    private Lazies() {
    }

    public static Lazy lazyOf(LazyMode mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
