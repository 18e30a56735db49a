// Stand-in for OkHttp's Headers.Builder (obfuscated); hands on to okhttp3.Headers.Builder.
package unnamed;

import okhttp3.Headers;

public final class ol0 {
    public final int kind;
    private final Headers.Builder builder = new Headers.Builder();

    public ol0(int kind) {
        this.kind = kind;
    }

    /** Removes every header of that name. */
    public void h(String name) {
        builder.removeAll(name);
    }

    /** Adds a header whose name and value were already checked. */
    public void c(String name, String value) {
        builder.addUnsafeNonAscii(name, value);
    }

    public i02 f() {
        return new i02(builder.build());
    }
}
