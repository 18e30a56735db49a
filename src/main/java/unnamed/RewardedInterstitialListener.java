/*
 * Forwards the ad SDK's load callbacks to the AdLoaderManager. A loaded ad only triggers onLoaded,
 * and the ad object itself is not kept here.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/** Hands the outcome of a rewarded interstitial load to its loader's status. */
public final class RewardedInterstitialListener extends RewardedInterstitialAdLoadCallback {
    public final AdLoaderManager loader;

    public RewardedInterstitialListener(AdLoaderManager loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        loader.onLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The LoadAdError's details are dropped; the loader only learns that the load failed.
        loader.onLoadFailed();
    }
}
