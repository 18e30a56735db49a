/*
 * Holds a shared date format and converts dp or sp sizes to whole pixels, scaling by the display
 * density (or scaled density) times 4/9 and rounding.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public abstract class DimensionUtils {

    /**
     * Month and day are formatted without zero padding.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");


    public static final int dpToPx(Context context, float dpSize) {
        context.getClass();
        // Adding 0.5 before the int cast rounds non-negative results to nearest; for example,
        // dpSize 9 at density 2.0 gives 9*4*2/9 = 8, plus 0.5 is 8.5, truncated to 8.
        return (int) ((dpSize * (float) 4 * context.getResources().getDisplayMetrics().density / (float) 9) + 0.5f);
    }

    public static final int spToPx(Context context, float spSize) {
        context.getClass();
        return (int) ((spSize * 4.0f * context.getResources().getDisplayMetrics().scaledDensity / 9.0f) + 0.5f);
    }
}
