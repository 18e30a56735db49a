package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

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

    /** White status-bar icons when lightIcons is set, dark ones otherwise. */
    public static void updateStatusBar(Activity activity, boolean lightIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
