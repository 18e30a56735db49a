package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/** Queues each native ad a load returns for its loader to hand out. */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdLoaderManager loader;

    public NativeAdLoadedListener(AdLoaderManager loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        loader.nativeAdQueue.add(ad);
        loader.onLoaded();
    }
}
