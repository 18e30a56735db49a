package unnamed;

/**
 * Parts of a packed text size: b gives its unit type (the high bits), c its value (the low 32
 * bits as a float).
 */
public final class nx4 {
    private nx4() {
    }

    public static long b(long textUnit) {
        return textUnit & 0xFF00000000L;
    }

    public static float c(long textUnit) {
        return Float.intBitsToFloat((int) (textUnit & 0xFFFFFFFFL));
    }
}
