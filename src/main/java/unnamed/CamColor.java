package unnamed;

import launcher.pie.launcher.util.ColorUtil;

/**
 * A colour's hue (degrees), chroma and tone (lightness 0 to 100), taken in CIE LCh, the space the
 * project's colour schemes are built in.
 */
public class CamColor {
    public final float hue;
    public final float chroma;
    public final float tone;

    protected CamColor(float hue, float chroma, float tone) {
        this.hue = hue;
        this.chroma = chroma;
        this.tone = tone;
    }

    public static CamColor fromInt(int color) {
        float[] hct = hct(color);
        return new CamColor(hct[0], hct[1], hct[2]);
    }

    static float[] hct(int color) {
        double[] lab = new double[3];
        ColorUtil.colorToLab(color | 0xFF000000, lab);
        double hue = Math.toDegrees(Math.atan2(lab[2], lab[1]));
        if (hue < 0) {
            hue += 360;
        }
        return new float[]{(float) hue, (float) Math.hypot(lab[1], lab[2]), (float) lab[0]};
    }

    /** The opaque colour of this hue, chroma and tone; chroma is lowered until it fits in sRGB. */
    public static int toColor(float hue, float chroma, float tone) {
        double rad = Math.toRadians(hue);
        float c = Math.max(0f, chroma);
        while (true) {
            int color = ColorUtil.labToColor(tone, c * Math.cos(rad), c * Math.sin(rad));
            if (c <= 0f) {
                return color;
            }
            float[] back = hct(color);
            if (Math.abs(back[2] - tone) < 1.5f && Math.abs(back[1] - c) < 3f) {
                return color;
            }
            c = Math.max(0f, c - 2f);
        }
    }

    public int toInt() {
        return toColor(hue, chroma, tone);
    }
}
