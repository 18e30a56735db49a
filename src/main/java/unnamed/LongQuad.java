/*
 * An immutable group of four long values named red, green, blue and alpha, with value equality and
 * a matching hash. copy builds a changed instance in which an argument of 16 keeps the current
 * field, so 16 itself can never be set through copy. Example: copy(16, 5, 16, 16) keeps red, blue
 * and alpha and sets green to 5.
 */
package unnamed;

public final class LongQuad {
    public final long red;
    public final long green;
    public final long blue;
    public final long alpha;

    // A value of 16 keeps the current value
    public final LongQuad copy(long newRed, long newGreen, long newBlue, long newAlpha) {
        long redValue = newRed != 16L ? newRed : this.red;
        long greenValue = newGreen != 16L ? newGreen : this.green;
        long blueValue = newBlue != 16L ? newBlue : this.blue;
        long alphaValue = newAlpha != 16L ? newAlpha : this.alpha;
        return new LongQuad(redValue, greenValue, blueValue, alphaValue);
    }

    public LongQuad(long red, long green, long blue, long alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Each field is compared with ColorValues.colorEquals rather than ==, in red, green, blue,
     * alpha order, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof LongQuad)) {
            LongQuad longQuad = (LongQuad) obj;
            return ColorValues.colorEquals(this.red, longQuad.red) && ColorValues.colorEquals(this.green, longQuad.green) && ColorValues.colorEquals(this.blue, longQuad.blue) && ColorValues.colorEquals(this.alpha, longQuad.alpha);
        }
        return false;
    }

    public final int hashCode() {
        int base = ColorValues.hashBase;
        // Folds the hashes of red, green and blue in order with multiplier 31, then adds the alpha
        // hash.
        int partial = PathBuilder2.mixHash(PathBuilder2.mixHash(LongHash.hash(this.red) * 31, 31, this.green), 31, this.blue);
        return LongHash.hash(this.alpha) + partial;
    }
}
