/*
 * Fills a CursorAnchorInfo builder with editor bounds, and with one visible-line rectangle for
 * each text line that a selection range covers.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class CursorAnchorHelper {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, BoundsRect bounds) {
        // The same rectangle serves as both the editor bounds and the handwriting bounds.
        EditorBoundsInfo boundsInfo = new EditorBoundsInfo.Builder().setEditorBounds(AndroidVersionCheck.toRectF(bounds)).setHandwritingBounds(AndroidVersionCheck.toRectF(bounds)).build();
        return builder.setEditorBoundsInfo(boundsInfo);
    }

    public static final CursorAnchorInfo.Builder addVisibleLineBounds(CursorAnchorInfo.Builder builder, TextLayoutData layout, SelectionRange range) {
        // An empty range adds nothing and returns the builder unchanged.
        if (!range.isEmpty()) {
            float start = range.start;
            LineMetrics metrics = layout.metrics;
            int first = metrics.lineForOffset(start);
            int last = metrics.lineForOffset(range.end);
            if (first <= last) {
                while (true) {
                    builder.addVisibleLineBounds(layout.getLineLeft(first), metrics.lineTop(first), layout.getLineRight(first), metrics.lineBottom(first));
                    if (first == last) {
                        break;
                    }
                    first++;
                }
            }
        }
        return builder;
    }
}
