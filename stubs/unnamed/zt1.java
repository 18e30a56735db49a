// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public interface zt1 {
    Object invoke(Object argument);
}
