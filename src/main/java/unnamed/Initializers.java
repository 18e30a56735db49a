package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** Initializers of lazy values. */
public final class Initializers {
    /** A new empty map (the depth-sorted set's map of original depths). */
    public static final Function0 INITIALIZER = LinkedHashMap::new;

    private Initializers() {
    }
}
