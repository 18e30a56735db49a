/*
 * Converts packed sRGB colors to three float components and back, and measures the squared
 * distance between component triples. When ColorListUtils reports that color spaces are available,
 * it uses two ColorSpace connectors, built once in the constructor, between the source and target
 * named spaces. Otherwise it falls back to the ColorAlphaUtils conversions.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorSpace;

public final class ColorSpaceConverter {
    /**
     * Both connectors are null when color spaces are unavailable; they are read only on branches
     * that check availability again.
     */
    public final ColorSpace.Connector forwardConnector;
    public final ColorSpace.Connector inverseConnector;

    public ColorSpaceConverter() {
        if (ColorListUtils.isColorSpaceAvailable()) {
            ColorSpace.Named sourceName = ColorSpaceNames.sourceSpace();
            ColorSpace.Named targetName = ErrorLogger.targetSpace();
            ColorSpace sourceColorSpace = ColorSpace.get(sourceName);
            ColorSpace targetColorSpace = ColorSpace.get(targetName);
            forwardConnector = ColorSpace.connect(sourceColorSpace, targetColorSpace);
            inverseConnector = ColorSpace.connect(targetColorSpace, ColorSpace.get(sourceName));
        } else {
            forwardConnector = null;
            inverseConnector = null;
        }
    }

    /**
     * Returns the squared Euclidean distance between two color component triples.
     */
    public final float distanceSquared(float[] xyz0, float[] xyz1) {
        double deltaX = xyz0[0] - xyz1[0];
        double deltaY = xyz0[1] - xyz1[1];
        double deltaZ = xyz0[2] - xyz1[2];
        // The differences are taken in float, then squared and summed in double before narrowing
        // back to float.
        return (float) (deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX));
    }

    public final float[] colorToComponents(int sRGBColor) {
        if (ColorListUtils.isColorSpaceAvailable()) {
            // Channels are scaled from 0..255 to 0..1 for the connector, e.g. 255 becomes 1.0 and
            // 51 becomes 0.2.
            float r = Color.red(sRGBColor) / 255f;
            float g = Color.green(sRGBColor) / 255f;
            float b = Color.blue(sRGBColor) / 255f;
            return forwardConnector.transform(r, g, b);
        } else {
            double[] xyz = new double[3];
            ColorAlphaUtils.rgbToComponents(Color.red(sRGBColor), Color.green(sRGBColor), Color.blue(sRGBColor), xyz);
            float[] dst = new float[3];
            for (int i = 0; i < 3; i++) dst[i] = (float) xyz[i];
            return dst;
        }
    }

    public final int componentsToColor(float[] xyz) {
        if (ColorListUtils.isColorSpaceAvailable()) {
            float[] rgb = inverseConnector.transform(xyz);
            // Color.rgb with float arguments takes channels in 0..1 and returns a packed color.
            return Color.rgb(rgb[0], rgb[1], rgb[2]);
        } else {
            return ColorAlphaUtils.componentsToRgb(xyz[0], xyz[1], xyz[2]);
        }
    }
}
