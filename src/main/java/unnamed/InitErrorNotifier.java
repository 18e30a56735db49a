/*
 * Runnable that reports a failed Audience Network initialization: when run, it builds an error
 * InitResult from the stored throwable through DynamicLoaderFactory and delivers it to the stored
 * InitListener on whichever thread runs it.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorNotifier implements Runnable {
    public final AudienceNetworkAds.InitListener listener;
    public final Throwable throwable;

    public InitErrorNotifier(AudienceNetworkAds.InitListener initListener, Throwable throwable) {
        this.listener = initListener;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        AudienceNetworkAds.InitResult initResult = DynamicLoaderFactory.createErrorInitResult(this.throwable);
        this.listener.onInitialized(initResult);
    }
}
