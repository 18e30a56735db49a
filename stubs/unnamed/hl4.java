// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class hl4 {
    /** Told of each changed object. */
    public zt1 a;
    /** The changed objects. */
    public q73 g = new q73();
}
