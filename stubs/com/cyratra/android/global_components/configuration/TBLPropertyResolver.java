// Stand-in for com.cyratra.android.global_components.configuration.TBLPropertyResolver (news SDK, not
// served here): the config key of an extra property.
package com.cyratra.android.global_components.configuration;

import com.cyratra.android.utils.TBLExtraProperty;

public final class TBLPropertyResolver {
    private TBLPropertyResolver() {
    }

    public static String resolve(TBLExtraProperty property) {
        return property.key;
    }
}
