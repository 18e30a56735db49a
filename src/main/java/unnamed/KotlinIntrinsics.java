package unnamed;

import java.util.Collections;
import java.util.List;

/** Small shared helpers of Kotlin's runtime that its callers use: null-safe equality, lists, the data folder. */
public final class KotlinIntrinsics {

    /** The app's data folder, set by the backup code before it builds paths under it. */
    public static String dataDir;

    private KotlinIntrinsics() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean safeEquals(Object first, Object second) {
        return areEqual(first, second);
    }

    /** A read-only list holding one element. */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A state cell holding the value. */
    public static StateCell stateFlowOf(Object value) {
        return new StateCell(value);
    }

    public static java.util.Map mapOf(kotlin.Pair[] pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
