/*
 * Immutable record of one paragraph's place in a larger text: its character range from startIndex
 * to endIndex, its line range, and its top and bottom positions. It maps offsets by shifting them
 * by startIndex and clamps whole-text indexes into the paragraph. Equality is by value over all
 * seven fields.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final int endLineIndex;

    public final int startLineIndex;

    public final float top;

    public final float bottom;

    /**
     * Returns emptyRange unchanged when coercion is on and the input equals it. Otherwise both
     * packed ends move by startIndex, e.g. packed (2, 5) with startIndex 10 becomes (12, 15).
     */
    public final long toParagraphOffset(long textOffset, boolean coerceInParagraphRange) {
        if (coerceInParagraphRange && TextRanges.rangeEquals(textOffset, TextRanges.emptyRange)) return TextRanges.emptyRange;
        int start = TextRanges.baseIndex;
        // Shifts both packed ends (high and low 32 bits) by the paragraph start
        return RangePacker.pack((int) (textOffset >> 32) + startIndex, (int) (textOffset & 0xFFFFFFFFL) + startIndex);
    }

    public final int toLocalIndex(int textIndex) {
        // Clamps into [startIndex, endIndex] before subtracting, so results run from 0 to the
        // paragraph length; with range 10 to 20, 25 gives 10, 5 gives 0 and 13 gives 3.
        return MathUtils.clamp(textIndex, startIndex, endIndex) - startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ParagraphInfo) {
            ParagraphInfo that = (ParagraphInfo) other;
            // The paragraph is compared by reference; the floats use Float.compare, so NaN equals
            // NaN but 0.0 and -0.0 differ.
            return paragraph == that.paragraph &&
                    startIndex == that.startIndex &&
                    endIndex == that.endIndex &&
                    startLineIndex == that.startLineIndex &&
                    endLineIndex == that.endLineIndex &&
                    Float.compare(top, that.top) == 0 &&
                    Float.compare(bottom, that.bottom) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields as equals, using multiplier 31.
        int result = paragraph.hashCode();
        result = result * 31 + startIndex;
        result = result * 31 + endIndex;
        result = result * 31 + startLineIndex;
        result = result * 31 + endLineIndex;
        result = result * 31;
        result = SharedHelpers.hashFloat(top, result, 31);
        result = Float.floatToIntBits(bottom) + result;
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendFloatAndClose(new StringBuilder("ParagraphInfo(paragraph=").append(paragraph).append(", startIndex=").append(startIndex)
                .append(", endIndex=").append(endIndex).append(", startLineIndex=").append(startLineIndex).append(", endLineIndex=")
                .append(endLineIndex).append(", top=").append(top).append(", bottom="), bottom, ')');
    }
}
