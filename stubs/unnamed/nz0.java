// Stand-in for OkHttp's header checks (obfuscated Headers.Companion): names and values must be plain text.
package unnamed;

public final class nz0 {

    private nz0() {
    }

    /** A header name must be non-empty printable ASCII without spaces. */
    public static void m(String name) {
        if (name.length() == 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A header value may hold tabs and printable ASCII only. */
    public static void o(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }
}
