package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/** List and equality helpers, and the late-initialised property check. */
public final class hd2 {
    private hd2() {
    }

    /** A new mutable list of the elements, in order. */
    public static ArrayList j(Object... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A fixed-size list of the elements, in order. */
    public static java.util.List Y(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean i(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A late-initialised property read before it was set. */
    public static void o0(String name) {
        RuntimeChecks.throwUninitializedProperty(name);
    }
}
