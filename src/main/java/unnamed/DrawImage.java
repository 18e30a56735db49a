package unnamed;

/** String and drawing helpers (only the members the built files call). */
public final class DrawImage {
    private DrawImage() {
    }

    /** prefix followed by the number, e.g. ("pref_folder_background_color_", 12). */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
