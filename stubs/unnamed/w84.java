// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class w84 {
    public u84.FloatSource a;
    public u84.FloatSource d;
}
