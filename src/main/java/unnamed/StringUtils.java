package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * String building helpers. The two-argument concat and append put the text in front of the value
 * ("Received: " + tag); the three-argument concat joins its parts in order.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String append(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String appendToString(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String closeWith(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder builderWith(Object start, String next) {
        return new StringBuilder().append(start).append(next);
    }

    public static StringBuilder newBuilder(Object start, String next) {
        return new StringBuilder().append(start).append(next);
    }

    public static StringBuilder concatToBuilder(String start, String next) {
        return new StringBuilder(start).append(next);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text != null && text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return text != null && text.length() >= suffix.length()
                && text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** Where a part of the given size starts when centred in total, moved by offset. */
    public static int centeredStart(int total, int size, int divisor, int offset) {
        return (total - size) / divisor + offset;
    }

    /** Alpha of a colour drawn under an overlay (source over), scaled to max. */
    public static float blendAlpha(float colorAlpha, float remaining, float overlayAlpha, float max) {
        return (colorAlpha * remaining + overlayAlpha) * max;
    }

    /**
     * The ordinal of an enum value that is kept as an int: ordinal + 1, with 0 standing for null
     * (which throws).
     */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    public static int resolveMode(int value) {
        return ordinal(value);
    }

    public static RuntimeException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static RuntimeException iteratorError(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static RuntimeException concurrentModification(Iterator<?> iterator) {
        return new ConcurrentModificationException("Unexpected element: " + iterator.next());
    }
}
