package unnamed;

/** Reads a size packed by ContentRenderer.packSize: width's float bits high, height's low. */
public final class Geometry {
    private Geometry() {
    }

    public static float getWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        return Float.intBitsToFloat((int) (size & 0xffffffffL));
    }
}
