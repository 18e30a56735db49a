package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * The checks that compiled Kotlin code makes at run time.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** A late-initialised property read before it was set. */
    public static void throwUninitializedProperty(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
