/*
 * Creates a new platform SliceMetrics for the given context and slice URI on each call.
 */
package unnamed;

import android.app.slice.SliceMetrics;
import android.content.Context;
import android.net.Uri;

public abstract class SliceMetricsFactory {
    public static SliceMetrics createSliceMetrics(Context context, Uri sliceUri) {
        return new SliceMetrics(context, sliceUri);
    }
}
