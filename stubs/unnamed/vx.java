// Stand-in for Kotlin's precondition helpers (obfuscated): a failed require() throws.
package unnamed;

public final class vx {

    private vx() {
    }

    public static void e(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void l(String message) {
        throw new IllegalArgumentException(message);
    }
}
