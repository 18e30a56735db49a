// Stand-in for com.facebook.ads.InterstitialAd (Meta Audience Network SDK, not served as a jar here): an SDK with
// no ads; a load never fills, so the ad is never loaded and show does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
