package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Hands the outcome of the main app-open load to its loader's status. */
public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdLoaderManager loader;

    public AppOpenLoadListener(AdLoaderManager loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        loader.onLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loader.onLoadFailed();
    }
}
