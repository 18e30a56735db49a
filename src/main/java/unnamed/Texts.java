package unnamed;

/** Message text helpers. */
public final class Texts {
    private Texts() {
    }

    /** The message followed by the index, as in "Unpaired surrogate at index 3". */
    public static String withIndex(int index, String message) {
        return message + index;
    }
}
