// Stand-in for Kotlin's string helpers (obfuscated StringsKt).
package unnamed;

public final class dp4 {

    private dp4() {
    }

    /** Whether the text starts with the prefix, ignoring case when asked. */
    public static boolean b0(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
