package launcher.pie.launcher.billing;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the billing controller (the store's billing service is not rebuilt here). It
 * answers unpaid: no prime dialog lets a prime-only action through, and it shows nothing.
 */
public final class PrimeController {

    /** Preloads nothing: there is no rate file without the store. */
    public static void asyncPreloadRateFile(Context context) {
    }

    /** Checks nothing: there is no store to report a rating. */
    public static void checkHasRate(Activity activity) {
    }

    /** No prime screen is offered, as no purchase can be made. */
    public static boolean showPrimeActivityTips(Activity activity, String key) {
        return false;
    }

    /** Unpaid: the prime-only action is refused. */
    public static boolean showPrimeDialog(Activity activity) {
        return false;
    }

    /** Unpaid: the prime-only switch is refused. */
    public static boolean showSomePrimeDialog(Activity activity) {
        return false;
    }
}
