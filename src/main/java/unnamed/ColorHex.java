package unnamed;

/** A colour as the six hex digits of its RGB part, the form theme overlays take. */
public final class ColorHex {
    private ColorHex() {
    }

    public static String format(int color) {
        return String.format("%06X", 0xFFFFFF & color);
    }
}
