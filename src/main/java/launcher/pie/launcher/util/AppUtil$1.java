package launcher.pie.launcher.util;

import android.app.Activity;

import com.dalrovio.ext.BiddingHelper;

import launcher.pie.launcher.Launcher;

import unnamed.CpAdTracker;

/**
 * Posted by OsUtil.showPremiumDialog in edit mode once the loading cover is up: shows the
 * interstitial for "edit_mode", counts it when shown, and takes the cover down.
 */
public final class AppUtil$1 implements Runnable {
    public final Launcher launcher;
    public final Activity activity;

    public AppUtil$1(Launcher launcher, Activity activity) {
        this.launcher = launcher;
        this.activity = activity;
    }

    @Override
    public void run() {
        launcher.hideChayeLoadingLayout();
        if (BiddingHelper.getInstance().showCpAd("edit_mode")) {
            CpAdTracker.onCpAdShown(activity);
        }
    }
}
