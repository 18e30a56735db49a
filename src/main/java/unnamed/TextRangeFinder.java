/*
 * Returns the range of a layout's text whose segments fall inside a rectangle. The text is cut
 * into words or grapheme clusters, and the callback decides for each segment whether it counts as
 * inside.
 */
package unnamed;

import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;

public final class TextRangeFinder {

    public static final TextRangeFinder shared = new TextRangeFinder();

    public final int[] findRangesInRect(TextLayoutWrapper layout, RectF rect, int granularity, final TwoArgFunction callback) {
        SegmentFinder finder;

        // Granularity 1 segments with the layout's word iterator, anything else by grapheme clusters
        if (granularity == 1) {
            EventQueue eq = new EventQueue(18, layout.platformLayout.getText(), layout.getWordIterator());
            finder = SegmentFinderFactory.INSTANCE.create(eq);
        } else {
            finder = new GraphemeClusterSegmentFinder(layout.platformLayout.getText(), layout.textPaint);
        }

        // The lambda adapts the callback to the platform's inclusion-strategy interface.
        return layout.platformLayout.getRangeForRect(
                rect,
                finder,
                (start, end) -> callback.invoke(start, end)
        );
    }
}
