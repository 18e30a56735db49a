package unnamed;

/**
 * Compares two text-size unit types.
 */
public final class ox4 {
    private ox4() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
