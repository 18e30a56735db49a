package unnamed;

import android.content.Context;

import launcher.pie.launcher.icon.AdaptiveIconUtil;

/** Icon-shape set-up shared by the screens that reshape many icons at once. */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** Rebuilds the shared icon shadow for the launcher's current shape before icons are reshaped. */
    public static void prepare(Context context) {
        AdaptiveIconUtil.initIconShadow();
    }
}
