package unnamed;

/** Throws the exceptions the shared code raises, with the message then the offending value. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** An argument that is not acceptable, e.g. a base URL without its trailing slash. */
    public static void fail(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** An object of another type than the one required. */
    public static void typeMismatch(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
