// Stand-in for sdk.core.util.AdvertisingIdHelper (the ad SDK core's advertising-id lookup through
// Play services, not served here): there is no advertising id, so it answers "".
package sdk.core.util;

import android.content.Context;

public final class AdvertisingIdHelper {
    private AdvertisingIdHelper() {
    }

    public static String getAdvertisingId(Context context) {
        return "";
    }
}
