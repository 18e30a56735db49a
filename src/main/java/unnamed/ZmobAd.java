package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** A "zmob" ad: one of the app's own recommended apps, picked at random among the first count. */
public final class ZmobAd extends AdItem {
    public int count;
    public ArrayList apps;

    @Override
    public boolean isAdReady() {
        return count > 0 && apps != null && !apps.isEmpty();
    }

    @Override
    public Object pollNativeAd() {
        return null;
    }

    /** Takes the recommended apps known now. */
    @Override
    public void loadAd(Context context) {
        lastLoadTime = System.currentTimeMillis();
        synchronized (RecommendCache.recommendList) {
            apps = new ArrayList(RecommendCache.recommendList);
        }
        if (apps.isEmpty()) {
            onLoadFailed();
        } else {
            onLoaded();
        }
    }
}
