package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Marks its loader's native load as failed when no ad comes back. */
public final class AdErrorListener extends AdListener {
    public final AdLoaderManager loader;

    public AdErrorListener(AdLoaderManager loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loader.onLoadFailed();
    }
}
