package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1 under another of the names its callers use). */
public interface ActionFunction extends Function1 {
}
