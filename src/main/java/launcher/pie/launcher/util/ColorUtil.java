/*
 * Every conversion passes through CIE XYZ on a 0–100 scale. Channels are linearised from sRGB and
 * mixed into XYZ; luminance for contrast is Y/100, and Lab is taken from XYZ relative to the white
 * point. labToColor runs the same steps backwards and clamps each channel to 0–255. Only the red,
 * green and blue channels are read, so alpha plays no part.
 */
package launcher.pie.launcher.util;

import android.graphics.Color;

/**
 * Colour arithmetic: WCAG contrast between two colours, and conversion between sRGB colours and
 * CIE L*a*b* (D65 white point).
 */
public final class ColorUtil {
    /**
     * D65 reference white on the same 0–100 scale that colorToXyz produces.
     */
    private static final double XYZ_WHITE_X = 95.047;
    private static final double XYZ_WHITE_Y = 100.0;
    private static final double XYZ_WHITE_Z = 108.883;
    /**
     * These two constants set where the curve switches to its linear part near black. KAPPA *
     * EPSILON equals 8, which is the L* threshold that labToColor tests.
     */
    private static final double EPSILON = 216.0 / 24389.0;
    private static final double KAPPA = 24389.0 / 27.0;

    private ColorUtil() {
    }

    /** Contrast ratio (1 to 21) of an opaque foreground on an opaque background. */
    public static double calculateContrast(int foreground, int background) {
        double l1 = luminance(foreground) + 0.05;
        double l2 = luminance(background) + 0.05;
        // Dividing the larger value by the smaller keeps the ratio at 1 or more in either order.
        // For example, black (0 + 0.05) against white (1 + 0.05) gives 1.05 / 0.05 = 21.
        return Math.max(l1, l2) / Math.min(l1, l2);
    }

    private static double luminance(int color) {
        double[] xyz = new double[3];
        colorToXyz(color, xyz);
        return xyz[1] / 100.0;
    }

    public static void toLab(int color, double[] outLab) {
        colorToLab(color, outLab);
    }

    public static void colorToLab(int color, double[] outLab) {
        double[] xyz = new double[3];
        colorToXyz(color, xyz);
        double fx = pivotXyz(xyz[0] / XYZ_WHITE_X);
        double fy = pivotXyz(xyz[1] / XYZ_WHITE_Y);
        double fz = pivotXyz(xyz[2] / XYZ_WHITE_Z);
        // L* is kept at zero or above.
        outLab[0] = Math.max(0, 116 * fy - 16);
        outLab[1] = 500 * (fx - fy);
        outLab[2] = 200 * (fy - fz);
    }

    public static int labToColor(double l, double a, double b) {
        double fy = (l + 16) / 116;
        double fx = a / 500 + fy;
        double fz = fy - b / 200;
        double x = unpivotXyz(fx) * XYZ_WHITE_X;
        // Below L* = 8, Y comes straight from the linear formula L / KAPPA instead of cubing fy.
        double y = (l > KAPPA * EPSILON ? Math.pow(fy, 3) : l / KAPPA) * XYZ_WHITE_Y;
        double z = unpivotXyz(fz) * XYZ_WHITE_Z;
        double rl = (x * 3.2406 + y * -1.5372 + z * -0.4986) / 100;
        double gl = (x * -0.9689 + y * 1.8758 + z * 0.0415) / 100;
        double bl = (x * 0.0557 + y * -0.2040 + z * 1.0570) / 100;
        return Color.rgb(toSrgbChannel(rl), toSrgbChannel(gl), toSrgbChannel(bl));
    }

    private static void colorToXyz(int color, double[] outXyz) {
        double r = toLinear(Color.red(color));
        double g = toLinear(Color.green(color));
        double b = toLinear(Color.blue(color));
        outXyz[0] = 100 * (r * 0.4124 + g * 0.3576 + b * 0.1805);
        outXyz[1] = 100 * (r * 0.2126 + g * 0.7152 + b * 0.0722);
        outXyz[2] = 100 * (r * 0.0193 + g * 0.1192 + b * 0.9505);
    }

    private static double toLinear(int channel) {
        double c = channel / 255.0;
        // This is the sRGB transfer curve, linear below 0.04045. For example, 255 maps to 1.0 and
        // 128 maps to about 0.216.
        return c < 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static int toSrgbChannel(double linear) {
        double c = linear > 0.0031308 ? 1.055 * Math.pow(linear, 1 / 2.4) - 0.055 : 12.92 * linear;
        // Lab values outside the sRGB gamut give linear values below 0 or above 1. Negative values
        // take the linear branch and clamp to 0, and large values clamp to 255.
        return (int) Math.max(0, Math.min(255, Math.round(c * 255)));
    }

    private static double pivotXyz(double component) {
        // A cube root is used above EPSILON and a line below it, and the two pieces meet at
        // EPSILON.
        return component > EPSILON ? Math.cbrt(component) : (KAPPA * component + 16) / 116;
    }

    private static double unpivotXyz(double f) {
        double cube = f * f * f;
        // The inverse of pivotXyz, choosing its branch by testing the cube against the same
        // threshold.
        return cube > EPSILON ? cube : (116 * f - 16) / KAPPA;
    }
}
