// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class yb5 {
    public Object a;
}
