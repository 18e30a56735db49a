/*
 * Counts frames into a histogram of whole-millisecond buckets, using metric 8 of each frame,
 * whenever bit 0 of the recorder's enabledMetrics is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final ModernSchemaBuilder recorder;

    public FrameMetricsListener(ModernSchemaBuilder modernSchemaBuilder) {
        this.recorder = modernSchemaBuilder;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
        ModernSchemaBuilder modernSchemaBuilder = this.recorder;
        if ((modernSchemaBuilder.enabledMetrics & 1) != 0) {
            SparseIntArray sparseIntArray = modernSchemaBuilder.histograms[0];
            long metric = frameMetrics.getMetric(8);
            if (sparseIntArray != null) {
                // nanoseconds rounded to whole milliseconds
                int slot = (int) ((500000L + metric) / 1000000L);
                // Example: 16,600,000 ns gives (500,000 + 16,600,000) / 1,000,000 = 17, so bucket
                // 17 gains one. Negative readings are dropped, and counting is skipped when the
                // first histogram is missing.
                if (metric >= 0L) {
                    sparseIntArray.put(slot, sparseIntArray.get(slot) + 1);
                }
            }
        }
    }
}
