package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Process-wide ad switches.
 */
public final class AdFlags {
    /** Set on devices where ads are not supported; BiddingHelper then reaches no ad SDK. */
    public static boolean noSupportDevice;

    private AdFlags() {
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
