// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class d20 {

    private d20() {
    }

    /** The value the holder carries. */
    public static Object x(yb5 holder) {
        return holder.a;
    }
}
