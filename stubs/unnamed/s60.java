// Stand-in for a string-building helper (obfuscated).
package unnamed;

public final class s60 {

    private s60() {
    }

    /** The three pieces joined. */
    public static String n(String first, String second, String third) {
        return first + second + third;
    }
}
