/*
 * Static pass-throughs to View methods for window insets and elevation.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    /**
     * dispatchApplyWindowInsets lets the view and its descendants handle the insets, whereas
     * onApplyWindowInsets below runs only the view's own handling.
     */
    public static WindowInsets dispatchWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }

    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }

    /** The view's elevation. */
    public static float wrap(View view) {
        return view.getElevation();
    }
}
