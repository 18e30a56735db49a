/*
 * Value holder for a pair of colors, one for selection handles and one for the selection
 * background, compared with AnimationKeyFactory.colorEquals, hashed with HashUtil.hashLong and
 * printed through the color formatting helpers.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof SelectionColors)) {
            return false;
        }

        SelectionColors selectionColors = (SelectionColors)object;
        // Both colors must match; the first mismatch returns false without checking the other.
        if(!AnimationKeyFactory.colorEquals(this.selectionHandleColor, selectionColors.selectionHandleColor)) {
            return false;
        }

        if (!AnimationKeyFactory.colorEquals(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int baseKey = AnimationKeyFactory.baseKey;
        int handleHash = HashUtil.hashLong(this.selectionHandleColor);
        int backgroundHash = HashUtil.hashLong(this.selectionBackgroundColor);
        // Combines as handle hash times 31 plus background hash, so hashes 1 and 2 give 33 while
        // the swapped pair gives 63.
        handleHash = handleHash * 31 + backgroundHash;
        return handleHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The helper adds the handle color with the separator text, leaving the background color
        // and the closing parenthesis to the next lines.
        IntrinsicsHelper.appendColor(this.selectionHandleColor, ", selectionBackgroundColor=", builder);
        builder.append(AnimationKeyFactory.colorToString(this.selectionBackgroundColor));
        builder.append(')');
        return builder.toString();
    }
}
