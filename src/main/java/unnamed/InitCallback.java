package unnamed;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * BiddingHelper's IronSource init listener: the SDK being ready needs no further step.
 */
public final class InitCallback implements InitializationListener {
    @Override
    public void onInitializationComplete() {
    }
}
