// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

import java.util.Arrays;

public final class q73 {
    /** Control bytes, eight slots per long; a byte below 128 marks a used slot. */
    public long[] a = new long[]{0x8080808080808080L, 0x8080808080808080L};
    public Object[] b = new Object[16];

    /** Empties the set. */
    public void b() {
        Arrays.fill(a, 0x8080808080808080L);
        Arrays.fill(b, null);
    }
}
