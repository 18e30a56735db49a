/*
 * Holds a width and a height packed into one long, width in the upper 32 bits and height in the
 * lower 32, and prints them as "W x H". Equality and hashing use only that packed value.
 */
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    /**
     * Both halves match only when the raw longs are equal.
     */
    public static final boolean isSameSize(long size1, long size2) {
        return size1 == size2;
    }

    public static String format(long packed) {
        // Packed 0x0000006400000032 gives width 100, height 50 and the text "100 x 50".
        int width = (int) (packed >> 32);
        int height = (int) (packed & 0xffffffffL);
        return width + " x " + height;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof PackedSize)) {
            return false;
        }
        return this.packed == ((PackedSize) other).packed;
    }

    public final int hashCode() {
        long v = this.packed;
        // Folds the high half into the low half, so both width and height affect the hash.
        return (int) (v ^ (v >>> 32));
    }

    public final String toString() {
        return format(this.packed);
    }
}
