// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public abstract class t25 {
    /** Supplies the value. */
    public abstract Object b();
}
