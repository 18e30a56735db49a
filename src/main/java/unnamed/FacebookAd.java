/*
 * Wraps one interstitial ad: loading makes a new ad for the unit id and records the status and
 * time, and it counts as ready only once that ad reports it has loaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.InterstitialAd;

/** An Audience Network ("fb") ad; only interstitials are loaded. */
public final class FacebookAd extends AdItem {
    public InterstitialAd interstitialAd;

    @Override
    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public Object pollNativeAd() {
        return interstitialAd;
    }

    @Override
    public void loadAd(Context context) {
        // Returns early for other ad types and while a load is running, so repeated calls do not
        // start a second request.
        if (!TextUtils.equals(adType, "interstitial") || TextUtils.equals(loadStatus, "loading")) {
            return;
        }
        interstitialAd = new InterstitialAd(context.getApplicationContext(), adUnitId);
        loadStatus = "loading";
        lastLoadTime = System.currentTimeMillis();
        interstitialAd.loadAd();
    }
}
