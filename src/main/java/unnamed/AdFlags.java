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
    /** Whether the ad library is switched on in this process. */
    public static boolean enabled = true;

    private AdFlags() {
    }

    public static final boolean ATLEAST_M = android.os.Build.VERSION.SDK_INT >= 23;
    public static final boolean ATLEAST_T = android.os.Build.VERSION.SDK_INT >= 33;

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

    /** A light status bar (dark icons) when light is set, a dark one (white icons) otherwise. */
    public static void setLightStatusBar(View decor, boolean light) {
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Opens intent in a new task; nothing happens when no app can view it. */
    public static void startViewer(android.content.Context context, android.content.Intent intent) {
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // No viewer for this content.
        }
    }
}
