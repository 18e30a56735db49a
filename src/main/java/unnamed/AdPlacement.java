/*
 * Base for one ad slot, holding its id, placement, source, type and status, plus request, load and
 * show times in epoch milliseconds, where -1 means not yet. Subclasses supply getAd, isReady and
 * load. Their load callbacks, onAdLoaded and onAdsLoaded, both route to onLoaded. onLoaded counts
 * a filled request in Analytics, sets status to "suc" and stamps loadedAt, the time that isExpired
 * measures from.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.evmeria.store.wallpaper3dStoreMain;

public abstract class AdPlacement {
    /**
     * Epoch milliseconds of the last successful load. It stays -1 until onLoaded runs, and while
     * it is -1 isExpired keeps returning true.
     */
    public long loadedAt = -1;
    public String pid;
    public String place = "Boost";
    public long requestedAt = -1;
    public long shownAt = -1;
    public AdPlacement parent;
    public String source = "fb";
    public String status = "none";
    public String type = "interstitial";
    public String adUnitName;

    public abstract Object getAd();

    public abstract boolean isReady();

    public abstract void load(Context context);

    public void show(wallpaper3dStoreMain activity) {
        toString();
        int level = AdLog.level;
    }

    public final void onLoaded() {
        Analytics.incrementCounter(Analytics.application, "daily_req_ad_filled");
        this.status = "suc";
        toString();
        int level = AdLog.level;
        this.loadedAt = System.currentTimeMillis();
        if (!TextUtils.equals(this.place, "setting") && !TextUtils.equals(this.place, "edit_mode")) {
            return;
        }
        System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        // Used as a log label. Because the method is final, subclasses cannot change it.
        return " place:" + this.place + " source:" + this.source + " Type:" + this.type + " pid:" + this.pid;
    }

    public void setType(String adType) {
        this.type = adType;
    }

    // An ad counts as expired when it was never loaded or loaded more than an hour ago
    public final boolean isExpired() {
        return this.loadedAt < 0 || System.currentTimeMillis() - this.loadedAt > 3600000;
    }

    public void onAdLoaded(Ad ad) {
        onLoaded();
    }

    public void onAdsLoaded() {
        onLoaded();
    }
}
