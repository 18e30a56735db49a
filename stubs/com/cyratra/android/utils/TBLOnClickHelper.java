// Stand-in for com.cyratra.android.utils.TBLOnClickHelper (news SDK, not served here): the click
// settings of a unit.
package com.cyratra.android.utils;

public class TBLOnClickHelper {
    private boolean shouldAllowNonOrganicClickOverride;
    private String forceClickOnPackage;

    public boolean getShouldAllowNonOrganicClickOverride() {
        return shouldAllowNonOrganicClickOverride;
    }

    public void setShouldAllowNonOrganicClickOverride(boolean allow) {
        shouldAllowNonOrganicClickOverride = allow;
    }

    public String getForceClickOnPackage() {
        return forceClickOnPackage;
    }

    public void setForceClickOnPackage(String packageName) {
        forceClickOnPackage = packageName;
    }
}
