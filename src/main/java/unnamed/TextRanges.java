package unnamed;

/** Reads a text range packed into a long: start in the high 32 bits, end in the low 32 bits. */
public final class TextRanges {
    private TextRanges() {
    }

    public static int getStart(long range) {
        return (int) (range >> 32);
    }

    public static int getEnd(long range) {
        return (int) (range & 0xffffffffL);
    }

    public static int getMin(long range) {
        return Math.min(getStart(range), getEnd(range));
    }

    public static int getMax(long range) {
        return Math.max(getStart(range), getEnd(range));
    }
}
