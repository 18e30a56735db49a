package launcher.pie.launcher.util;

import android.content.Context;

/**
 * Size conversions for views.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /** Pixels for dp at the display's density, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
