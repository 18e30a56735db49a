package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throws for a branch that an exhaustive switch over an enum or a table name should never reach. */
public final class Unreachable {

    private Unreachable() {
    }

    /** A switch over an enum ordinal found no matching branch. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    /** A lookup found no entry: the message is the text followed by the name asked for. */
    public static void fail(Object name, String message) {
        throw new IllegalArgumentException(message + name);
    }

    /** A value of a type that cannot be stored: the message joins the four parts. */
    public static void fail(String first, Object second, String third, Object fourth) {
        throw new IllegalArgumentException(first + second + third + fourth);
    }

    /** Same as {@link #fail()}. */
    public static void g() {
        throw new NoWhenBranchMatchedException();
    }

    /** A UTF-8 length that does not fit in an int. */
    public static void lengthOverflow(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }
}
