package unnamed;

import java.util.ArrayList;
import java.util.List;

/** String splitting and trimming used when reading header values. */
public final class ContentUtils {
    private ContentUtils() {
    }

    /** Splits at every delimiter; empty pieces between delimiters are kept. */
    public static List<String> split(String text, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            for (char delimiter : delimiters) {
                if (ch == delimiter) {
                    parts.add(text.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    /** Drops leading and trailing whitespace (Character.isWhitespace). */
    public static CharSequence trim(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
