package unnamed;

/** Builds numbered names such as "ColorSet2_WhiteBg". */
public final class StringSupport {
    private StringSupport() {
    }

    public static String numbered(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
