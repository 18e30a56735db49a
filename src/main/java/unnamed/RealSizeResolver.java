/*
 * Value type tied to the fixed size ni4.a: any two instances compare equal, the hash is a constant
 * and toString prints that size.
 */
package unnamed;

public final class RealSizeResolver {
    public static final RealSizeResolver INSTANCE = new RealSizeResolver();

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RealSizeResolver) {
                // Every instance resolves to the same size.
                ni4 size = ni4.a;
                // ni4.a is compared with itself here, so the instanceof test is what decides the
                // result.
                if (size.equals(size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A constant hash matches equals, under which all instances are equal.
        return 1720289440;
    }

    public String toString() {
        return "RealSizeResolver(size=" + ni4.a + ")";
    }
}
