package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1 under the name its callers use). */
public interface Fn1 extends Function1 {
}
