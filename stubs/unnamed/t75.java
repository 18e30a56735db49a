// Stand-in for OkHttp's shared constants (obfuscated Util).
package unnamed;

public final class t75 {
    public static final byte[] a = new byte[0];

    private t75() {
    }
}
