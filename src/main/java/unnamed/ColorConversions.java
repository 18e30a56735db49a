package unnamed;

/** sRGB helpers: channel linearisation (0 to 100) and the sRGB to CIE XYZ (D65) matrix. */
public final class ColorConversions {
    public static final double[][] SRGB_TO_XYZ = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478},
    };

    private ColorConversions() {
    }

    /** The linear light (0 to 100) of an 8-bit sRGB channel. */
    public static float linearized(int channel) {
        float normalized = channel / 255.0f;
        if (normalized <= 0.040449936f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }
}
