/*
 * Converts the seed's sRGB value to CIE Lab and takes its hue angle and chroma. It then builds
 * five palettes, each with a hue offset and chroma chosen by the style. Each palette walks the
 * fixed lightness ladder and lowers chroma in steps of 2 until the Lab colour maps inside sRGB,
 * then clamps and packs it. darkTheme is stored but plays no part in the tones.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorSpace;

import java.util.ArrayList;

/**
 * The tonal palettes built from a seed colour in a palette style. Each palette holds 13 tones of
 * one hue and chroma (CIE LCh), from lightness 100 down to 0: shades 0, 10, 50, 100, 200 ... 1000.
 */
public final class ColorScheme {
    /**
     * This order fixes the palette index, from white at index 0 to black at index 12.
     */
    private static final float[] LIGHTNESS = {100f, 99f, 95f, 90f, 80f, 70f, 60f, 50f, 40f, 30f, 20f, 10f, 0f};
    private static final ColorSpace.Connector TO_LAB =
            ColorSpace.connect(ColorSpace.get(ColorSpace.Named.SRGB), ColorSpace.get(ColorSpace.Named.CIE_LAB));
    /**
     * Targeting extended sRGB keeps channels below 0 or above 1 rather than cutting them, so
     * inGamut can see when a colour falls outside sRGB.
     */
    private static final ColorSpace.Connector TO_SRGB =
            ColorSpace.connect(ColorSpace.get(ColorSpace.Named.CIE_LAB), ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB));

    public final int seed;
    public final boolean darkTheme;
    public final PaletteStyle style;
    public final ArrayList<Integer> primaryTones;
    public final ArrayList<Integer> secondaryTones;
    public final ArrayList<Integer> tertiaryTones;
    public final ArrayList<Integer> neutral1Tones;
    public final ArrayList<Integer> neutral2Tones;

    public ColorScheme(int seed, boolean darkTheme, PaletteStyle style) {
        this.seed = seed;
        this.darkTheme = darkTheme;
        this.style = style;
        // Channels are scaled to 0–1 for the connector, and the seed's alpha is ignored.
        float[] lab = TO_LAB.transform(Color.red(seed) / 255f, Color.green(seed) / 255f, Color.blue(seed) / 255f);
        // atan2(b, a) gives the hue in degrees from −180 to 180, and the hypotenuse of a and b
        // gives chroma; a = 0 and b = 40 give hue 90 and chroma 40.
        float hue = (float) Math.toDegrees(Math.atan2(lab[2], lab[1]));
        float chroma = (float) Math.hypot(lab[1], lab[2]);
        // Each row pairs a hue offset, added to the seed's hue, with the chroma for that palette.
        float[][] spec = spec(style, chroma);
        primaryTones = tones(hue + spec[0][0], spec[0][1]);
        secondaryTones = tones(hue + spec[1][0], spec[1][1]);
        tertiaryTones = tones(hue + spec[2][0], spec[2][1]);
        neutral1Tones = tones(hue + spec[3][0], spec[3][1]);
        neutral2Tones = tones(hue + spec[4][0], spec[4][1]);
    }

    public int getSeedColor() {
        return seed;
    }

    /** Hue rotation and chroma of primary, secondary, tertiary, neutral 1 and neutral 2 for a style. */
    static float[][] spec(PaletteStyle style, float chroma) {
        switch (style) {
            case SPRITZ:
                return new float[][]{{0, 12}, {0, 8}, {0, 16}, {0, 2}, {0, 2}};
            case VIBRANT:
                return new float[][]{{0, 130}, {15, 24}, {60, 32}, {0, 10}, {0, 12}};
            case EXPRESSIVE:
                return new float[][]{{240, 40}, {15, 24}, {90, 32}, {15, 8}, {15, 12}};
            case RAINBOW:
            case FRUIT_SALAD:
                return new float[][]{{-50, 48}, {-50, 36}, {0, 36}, {0, 10}, {0, 16}};
            case CONTENT:
                // Only CONTENT follows the seed's own chroma; chroma 48 gives 48, 16, 24, 6 and
                // 10.
                return new float[][]{{0, chroma}, {0, chroma / 3}, {60, chroma / 2}, {0, chroma / 8}, {0, chroma / 8 + 4}};
            case MONOCHROMATIC:
            case MINIMALIST:
            case GLASS:
                // Zero chroma makes every palette grey, whatever the seed's hue.
                return new float[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
            default: // TONAL_SPOT, MULTI_HUE
                return new float[][]{{0, 36}, {0, 16}, {60, 24}, {0, 4}, {0, 8}};
        }
    }

    static ArrayList<Integer> tones(float hue, float chroma) {
        ArrayList<Integer> list = new ArrayList<>(LIGHTNESS.length);
        // Offsets can push the hue past 360 or below 0, but cos and sin accept any angle, so no
        // wrapping is needed.
        double rad = Math.toRadians(hue);
        for (float l : LIGHTNESS) {
            // chroma is lowered until the colour lies inside sRGB
            float c = chroma;
            float[] rgb;
            while (true) {
                rgb = TO_SRGB.transform(l, (float) (c * Math.cos(rad)), (float) (c * Math.sin(rad)));
                // The loop stops once the colour is in gamut or chroma reaches 0; a zero-chroma
                // colour still slightly out of range is left to clamp.
                if (c <= 0f || inGamut(rgb)) break;
                // A chroma of 36 that is out of gamut is retried at 34, 32 and so on, and max
                // keeps the step from going below 0.
                c = Math.max(0f, c - 2f);
            }
            // Clamping absorbs the 0.001 tolerance and any zero-chroma overshoot before the float
            // channels are packed into an opaque int.
            list.add(Color.rgb(clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2])));
        }
        return list;
    }

    private static boolean inGamut(float[] rgb) {
        // The small tolerance keeps float rounding just past 0 or 1 from counting as out of gamut.
        for (float v : rgb) if (v < -0.001f || v > 1.001f) return false;
        return true;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
