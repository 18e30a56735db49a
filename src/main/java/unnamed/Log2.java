package unnamed;

/** Error helpers: each reports a broken state by throwing. */
public final class Log2 {
    private Log2() {
    }

    public static void report(String message) {
        throw new RuntimeException(message);
    }
}
