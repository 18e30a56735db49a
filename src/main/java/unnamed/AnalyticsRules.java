package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;

/** Which analytics events the connector passes on to the analytics SDK. */
public final class AnalyticsRules {
    /** Origins whose events and listeners are refused; none are. */
    public static final Set<String> blockedOrigins = Collections.emptySet();

    /** An event needs a name and a parameter bundle. */
    public static boolean hasValidParams(Bundle params, String name) {
        return params != null && !TextUtils.isEmpty(name);
    }

    /** Every origin may log every named event. */
    public static boolean isAllowed(String origin, String name, Bundle params) {
        return !TextUtils.isEmpty(origin);
    }
}
