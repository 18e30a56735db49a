package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Counts the outcome of a rewarded ad load in the daily request counters. */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    @Override
    public void onAdLoaded(RewardedAd ad) {
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_filled");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
    }
}
