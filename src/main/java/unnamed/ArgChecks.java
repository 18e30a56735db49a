package unnamed;

/** Null check of a named argument. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
