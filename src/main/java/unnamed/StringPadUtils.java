package unnamed;

/** String search and padding helpers. */
public final class StringPadUtils {
    private StringPadUtils() {
    }

    /** Whether text contains part, ignoring letter case when ignoreCase is set. */
    public static boolean contains(String text, String part, boolean ignoreCase) {
        if (ignoreCase) {
            return text.toLowerCase(java.util.Locale.ROOT).contains(part.toLowerCase(java.util.Locale.ROOT));
        }
        return text.contains(part);
    }

    /** The text right-aligned in three characters (spaces in front), as colour descriptions show numbers. */
    public static String pad(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = text.length(); i < 3; i++) {
            out.append(' ');
        }
        return out.append(text).toString();
    }

    /** The digits right-aligned in length characters, zeros in front (e.g. a six-digit hex colour). */
    public static String padStart(int length, String digits) {
        StringBuilder out = new StringBuilder();
        for (int i = digits.length(); i < length; i++) {
            out.append('0');
        }
        return out.append(digits).toString();
    }
}
