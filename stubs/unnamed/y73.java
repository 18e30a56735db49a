// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class y73 {
    public Object[] a = new Object[16];
    public int c;
}
