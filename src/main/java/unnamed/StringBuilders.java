/*
 * One static helper: a new builder already holding the start text.
 */
package unnamed;

/** Starts string builders. */
public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
