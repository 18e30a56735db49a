// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class u84 {
    public Node n;

    /** Something that gives a float now. */
    public interface FloatSource {
        float f();
    }

    public static final class Node {
        public FloatSource d;
    }
}
