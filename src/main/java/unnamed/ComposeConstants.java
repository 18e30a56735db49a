package unnamed;

import java.util.Objects;

/**
 * Composition constants: EMPTY marks a slot that holds nothing yet, and STRUCTURAL_POLICY is the
 * state policy under which two values are the same when they are equal.
 */
public final class ComposeConstants {
    public static final LayoutValue EMPTY = new LayoutValue("Empty", 0f);
    public static final ComposeConstants STRUCTURAL_POLICY = new ComposeConstants();

    private ComposeConstants() {
    }

    public boolean equivalent(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
