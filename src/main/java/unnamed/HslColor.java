/*
 * Immutable hue, saturation and lightness triple with value equality.
 */
package unnamed;

public final class HslColor {
    public final float hue;
    public final float saturation;
    public final float lightness;

    public HslColor(float hue, float saturation, float lightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HslColor)) {
            return false;
        }
        HslColor hSLColor = (HslColor) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and treats 0.0f and -0.0f as
        // different.
        if (Float.compare(this.hue, hSLColor.hue) != 0) {
            return false;
        }
        if (Float.compare(this.saturation, hSLColor.saturation) != 0) {
            return false;
        }
        return Float.compare(this.lightness, hSLColor.lightness) == 0;
    }

    public final int hashCode() {
        // Hue's bits are multiplied by 31 and combined with saturation through Strings.hashFloat,
        // then lightness's bits are added. floatToIntBits matches Float.compare on NaN and on
        // signed zero.
        return Float.floatToIntBits(this.lightness) + Strings.hashFloat(this.saturation, Float.floatToIntBits(this.hue) * 31, 31);
    }

    public final String toString() {
        return Strings.appendFloat(new StringBuilder("HSLColor(hue=").append(this.hue).append(", saturation=").append(this.saturation).append(", lightness="), this.lightness, ")");
    }
}
