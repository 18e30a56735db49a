// Stand-in for Kotlin's check() helper (obfuscated): a failed state check throws.
package unnamed;

public final class j30 {

    private j30() {
    }

    public static void j(String message) {
        throw new IllegalStateException(message);
    }
}
