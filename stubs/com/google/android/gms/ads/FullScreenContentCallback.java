// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK): events of a shown
// full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
