// Stand-in for sdk.core.util.SystemFlags (the ad SDK core's platform checks, not served here).
package sdk.core.util;

import android.os.Build;

public final class SystemFlags {
    /** WebSettings.getDefaultUserAgent(Context) exists from API 17 on. */
    public static final boolean supportsDefaultUserAgent = Build.VERSION.SDK_INT >= 17;

    private SystemFlags() {
    }
}
