package launcher.pie.launcher.util;

import android.app.Activity;
import android.text.TextUtils;

import com.da.config.activity.AppRecommendActivity;

import launcher.pie.launcher.Launcher;

import unnamed.AppRecommendInfo;
import unnamed.H5GameLauncher;
import unnamed.PromoTracker;

/**
 * Posted by OsUtil.showPremiumDialog in edit mode once the loading cover is up: takes the cover
 * down and opens the picked recommendation (its H5 page when it names no package).
 */
public final class AppUtil$2 implements Runnable {
    public final AppRecommendInfo recommendApp;
    public final Activity activity;
    public final Launcher launcher;

    public AppUtil$2(AppRecommendInfo recommendApp, Activity activity, Launcher launcher) {
        this.recommendApp = recommendApp;
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.hideChayeLoadingLayout();
        PromoTracker.onPromoShown(activity);
        if (TextUtils.isEmpty(recommendApp.packageName)) {
            H5GameLauncher.open(activity, recommendApp.trackLink);
            return;
        }
        AppRecommendActivity.start(activity, recommendApp);
    }
}
