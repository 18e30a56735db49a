/*
 * Reports an interstitial load's outcome to its AdLoaderManager. Neither the loaded ad nor the
 * load error is passed on, so the loader learns only success or failure.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Hands the outcome of an interstitial load to its loader's status. */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final AdLoaderManager loader;

    public InterstitialLoadListener(AdLoaderManager loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        loader.onLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loader.onLoadFailed();
    }
}
