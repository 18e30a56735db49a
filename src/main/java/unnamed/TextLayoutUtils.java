/*
 * Wraps Android's BoringLayout. One helper builds a layout from the full parameter list. The other
 * returns single-line metrics only for text that the direction heuristic does not report as
 * right-to-left.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class TextLayoutUtils {
    public static final BoringLayout newBoringLayout(final CharSequence charSequence, final TextPaint textPaint, final int n, final Layout.Alignment alignment, final float n2, final float n3, final BoringLayout.Metrics metrics, final boolean b, final TextUtils.TruncateAt truncateAt, final int n4) {
        return new BoringLayout(charSequence, textPaint, n, alignment, n2, n3, metrics, b, truncateAt, n4);
    }

    public static final BoringLayout.Metrics getBoringMetrics(final CharSequence charSequence, final TextPaint textPaint, final TextDirectionHeuristic textDirectionHeuristic) {
        // Right-to-left text returns null straight away. Otherwise isBoring returns null for text
        // it cannot lay out on one boring line. Passing null as the metrics argument makes it
        // allocate a fresh Metrics object.
        if (!textDirectionHeuristic.isRtl(charSequence, 0, charSequence.length())) {
            return BoringLayout.isBoring(charSequence, textPaint, null);
        }
        return null;
    }
}
