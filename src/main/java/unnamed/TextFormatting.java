package unnamed;

import kotlin.text.StringsKt;

/** Text layout helpers from Kotlin's standard library. */
public final class TextFormatting {

    private TextFormatting() {
    }

    /** The text with the common indent of its lines and its blank first and last lines removed. */
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
