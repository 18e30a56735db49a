// Stand-in for com.cyratra.android.utils.TBLExtraProperty (news SDK, not served here): the extra
// properties a unit knows, by key.
package com.cyratra.android.utils;

/**
 * A key that matches no constant, null included, gives UNKNOWN.
 */
public enum TBLExtraProperty {
    DETAILED_ERROR_CODES("detailedErrorCodes"),
    AUTO_COLLAPSE_ON_ERROR("autoCollapseOnError"),
    FEATURE_ALLOW_NON_ORGANIC_CLICK_OVERRIDE("allowNonOrganicClickOverride"),
    FEATURE_FORCE_CLICK_ON_APP("forceClickOnPackage"),
    VISIBLE_CHECK_HIDDEN_WIDGET("visibleCheckHiddenWidget"),
    DISABLE_LOCATION_COLLECTION("disableLocationCollection"),
    KEEP_VIEW_ID("keepViewId"),
    UNKNOWN("");

    public final String key;

    TBLExtraProperty(String key) {
        this.key = key;
    }

    public static TBLExtraProperty getExtraProperty(String key) {
        for (TBLExtraProperty property : values()) {
            if (property.key.equals(key)) {
                return property;
            }
        }
        return UNKNOWN;
    }
}
