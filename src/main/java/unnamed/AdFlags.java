package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Process-wide ad switches and the small window helpers the ad screens share.
 */
public final class AdFlags {
    /** Set on devices where ads are not supported; BiddingHelper then reaches no ad SDK. */
    public static boolean noSupportDevice;
    public static boolean enabled;

    private AdFlags() {
    }

    /** Dark status bar icons on a light screen when light is true. */
    public static void setLightStatusBar(View decorView, boolean light) {
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
