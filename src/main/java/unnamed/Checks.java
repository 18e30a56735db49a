package unnamed;

import java.util.Objects;

/** Small shared checks: boxed equality, provided values, index overflow. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Boolean first, Boolean second) {
        return Objects.equals(first, second);
    }

    /** A provider must not hand out null. */
    public static <T> T requireProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
