// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class bn3 {
    /** The class loader the window extensions are looked up in. */
    public final Object a;

    public bn3(Object a) {
        this.a = a;
    }
}
