package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1 under another of the names the decompiled code uses). */
public interface ActionFunction extends Function1 {
}
