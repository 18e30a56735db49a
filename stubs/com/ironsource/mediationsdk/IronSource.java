// Stand-in for com.ironsource.mediationsdk.IronSource (ironSource ad mediation SDK, not served as a jar here):
// an ad SDK that never has an ad to show; a load reports "no fill" to the interstitial listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, BANNER, NATIVE_AD
    }

    private static LevelPlayInterstitialListener sInterstitialListener;

    private IronSource() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void init(Context context, String appKey, InitializationListener listener) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        sInterstitialListener = listener;
    }

    /**
     * The listener is dropped in this stub, so no rewarded callback ever fires, unlike ironSource.
     */
    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
    }

    public static void loadInterstitial() {
        if (sInterstitialListener != null) {
            // Each load fails at once in this stub, unlike ironSource, which calls onAdReady when
            // an ad fills.
            sInterstitialListener.onAdLoadFailed(new IronSourceError(509, "No ads to show"));
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    public static void showInterstitial() {
    }

    public static void showInterstitial(String placementName) {
    }
}
