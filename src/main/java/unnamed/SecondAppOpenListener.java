/*
 * Records how the second app-open slot's ad load ended: each outcome first bumps a daily fill or
 * no-fill counter, then sets the loader's status text for that slot.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Hands the outcome of the second app-open slot's load to that slot's own status. */
public final class SecondAppOpenListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdLoaderManager loader;

    public SecondAppOpenListener(AdLoaderManager loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_filled");
        loader.secondAppOpenStatus = "suc";
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
        // A failed load leaves "fail" on the loader where a success leaves "suc"; the no-fill
        // counter rises first.
        loader.secondAppOpenStatus = "fail";
    }
}
