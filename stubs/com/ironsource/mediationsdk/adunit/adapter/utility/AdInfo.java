// Stand-in for com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (ironSource SDK): what an ad
// callback says about its ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String mAdUnit;

    public AdInfo(String adUnit) {
        mAdUnit = adUnit;
    }

    public String getAdUnit() {
        return mAdUnit;
    }
}
