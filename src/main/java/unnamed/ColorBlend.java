package unnamed;

/** Colour helpers. */
public final class ColorBlend {

    private ColorBlend() {
    }

    /** The colour with its alpha replaced (0-255). */
    public static int blend(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
