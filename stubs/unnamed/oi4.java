// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class oi4 {
    /** A size packed as two floats: width in the high 32 bits, height in the low. */
    public final long a;

    public oi4(long a) {
        this.a = a;
    }

    /** Whether the packed size has no area. */
    public static boolean e(long packed) {
        float width = Float.intBitsToFloat((int) (packed >>> 32));
        float height = Float.intBitsToFloat((int) packed);
        return width <= 0f || height <= 0f;
    }
}
