package unnamed;

import android.content.Context;

import com.evmeria.store.wallpaper3dStoreMain;

/**
 * One configured ad (ad_place, ad_source, ad_type and unit ids from the ad config). Its load status moves
 * none -> loading -> suc or fail; a loaded ad expires an hour after it loaded.
 */
public abstract class AdItem {
    public String adUnitId;
    public String secondAdUnitId;
    public String source;
    public String place;
    public String adType = "interstitial";
    public String loadStatus = "none";
    public long lastLoadTime;
    public long secondLoadTime;
    /** When set, the first item configured with the same unit id: this one answers through it. */
    public AdItem delegate;
    /** When the last load succeeded; -1 before any. */
    public long loadedTime = -1;

    public abstract boolean isAdReady();

    public abstract Object pollNativeAd();

    public abstract void loadAd(Context context);

    /** Starts a load for the activity that is about to show ads; subclasses load here. */
    public void attachActivity(wallpaper3dStoreMain activity) {
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /** True when no load has succeeded yet or the last one is more than an hour old. */
    public boolean isLoadExpired() {
        return loadedTime < 0 || System.currentTimeMillis() - loadedTime > 3600000L;
    }

    /** A load filled: counts it for the day and marks the ad loaded now. */
    public final void onLoaded() {
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_filled");
        loadStatus = "suc";
        loadedTime = System.currentTimeMillis();
    }

    /** A load found no ad: counts it for the day, so the next load may try again. */
    public final void onLoadFailed() {
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
        loadStatus = "fail";
    }

    @Override
    public String toString() {
        return " place:" + place + " source:" + source + " Type:" + adType + " pid:" + adUnitId;
    }
}
