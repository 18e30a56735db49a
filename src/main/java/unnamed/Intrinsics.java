package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small helpers of the studio's screens: equality with nulls, state and list builders, and the
 * error thrown when a late-initialized property is read before it is set.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static MutableState stateOf(Object value) {
        return new MutableState(value);
    }

    public static List listOf(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
