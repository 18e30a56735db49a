package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Screen unit conversions. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** dp to whole pixels on this screen, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
