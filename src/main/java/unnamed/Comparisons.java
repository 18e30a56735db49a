package unnamed;

/** Plain numeric comparisons used where a char is compared with a code point. */
public final class Comparisons {
    private Comparisons() {
    }

    /** Negative, zero or positive as the char's code is below, equal to or above the int. */
    public static int compare(char ch, int code) {
        return Integer.compare(ch, code);
    }
}
