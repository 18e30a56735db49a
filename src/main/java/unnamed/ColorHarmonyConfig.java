/*
 * Holds five tunable colour factors: dark mode, background and foreground saturation, minimalist
 * contrast and glass transparency. Several other settings are not fields at all but fixed literals
 * built into equals, hashCode and toString: analogous offset 30, accent offset 160,
 * preferComplementary true, blur 0.6, saturation range 15 to 100 and contrast ratio 4.5. Two
 * instances therefore differ only through the five constructor arguments.
 */
package unnamed;

public final class ColorHarmonyConfig {
    public final boolean isDarkMode;
    public final float bgSaturationFactor;
    public final float fgSaturationFactor;
    public final float minimalistContrastFactor;
    public final float glassTransparencyBase;
    /**
     * The shared default is light mode with background saturation 0.35, foreground 0.8, contrast
     * factor 1.15 and glass transparency 0.8.
     */
    public static final ColorHarmonyConfig DEFAULT = new ColorHarmonyConfig(
            false, 0.35f, 0.8f, 1.15f, 0.8f
    );

    public ColorHarmonyConfig(
            boolean isDarkMode,
            float bgSaturationFactor,
            float fgSaturationFactor,
            float minimalistContrastFactor,
            float glassTransparencyBase) {
        this.isDarkMode = isDarkMode;
        this.bgSaturationFactor = bgSaturationFactor;
        this.fgSaturationFactor = fgSaturationFactor;
        this.minimalistContrastFactor = minimalistContrastFactor;
        this.glassTransparencyBase = glassTransparencyBase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ColorHarmonyConfig) {
            ColorHarmonyConfig colorHarmonyConfig = (ColorHarmonyConfig) obj;
            // Only the five fields decide equality, because each literal comparison such as
            // Float.compare(30.0f, 30.0f) is always 0. Float.compare makes NaN equal to NaN and
            // tells 0.0f apart from -0.0f.
            return this.isDarkMode == colorHarmonyConfig.isDarkMode && Float.compare(this.bgSaturationFactor, colorHarmonyConfig.bgSaturationFactor) == 0 && Float.compare(this.fgSaturationFactor, colorHarmonyConfig.fgSaturationFactor) == 0 && Float.compare(30.0f, 30.0f) == 0 && Float.compare(160.0f, 160.0f) == 0 && Float.compare(this.minimalistContrastFactor, colorHarmonyConfig.minimalistContrastFactor) == 0 && Float.compare(this.glassTransparencyBase, colorHarmonyConfig.glassTransparencyBase) == 0 && Float.compare(0.6f, 0.6f) == 0 && Float.compare(15.0f, 15.0f) == 0 && Float.compare(100.0f, 100.0f) == 0 && Float.compare(4.5f, 4.5f) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds each field and each fixed literal with multiplier 31. The boolean maps to
        // 1231 or 1237, and the extra 1231 stands for the constant preferComplementary, so only
        // the five fields can change the result.
        return Float.floatToIntBits(4.5f) + Strings.hashFloat(100.0f, Strings.hashFloat(15.0f, Strings.hashFloat(0.6f, Strings.hashFloat(this.glassTransparencyBase, ((Float.floatToIntBits(this.minimalistContrastFactor) + Strings.hashFloat(160.0f, Strings.hashFloat(30.0f, Strings.hashFloat(this.fgSaturationFactor, Strings.hashFloat(this.bgSaturationFactor, (this.isDarkMode ? 1231 : 1237) * 31, 31), 31), 31), 31)) * 31 + 1231) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ColorHarmonyConfig(isDarkMode=");
        sb.append(this.isDarkMode);
        sb.append(", bgSaturationFactor=");
        sb.append(this.bgSaturationFactor);
        sb.append(", fgSaturationFactor=");
        sb.append(this.fgSaturationFactor);
        sb.append(", analogousOffset=30.0, accentOffset=160.0, minimalistContrastFactor=");
        sb.append(this.minimalistContrastFactor);
        sb.append(", preferComplementary=true, glassTransparencyBase=");
        // The constant settings are written as literal text, so the string always shows the same
        // values for them whatever the instance holds.
        return Strings.appendFloatAndClose(sb, this.glassTransparencyBase, ", glassBlurIntensity=0.6, minSaturation=15.0, maxSaturation=100.0, contrastRatio=4.5)");
    }
}
