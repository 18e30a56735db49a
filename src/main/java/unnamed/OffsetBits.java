package unnamed;

/** Reads an offset packed into a long: x's float bits high, y's float bits low. */
public final class OffsetBits {
    private OffsetBits() {
    }

    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xffffffffL));
    }
}
