/*
 * Wraps the IronSource SDK for interstitial and rewarded video callbacks behind one lazily created
 * instance. init registers that instance as both LevelPlay listeners and starts the SDK once.
 * After that, reqCpAd loads interstitials, showCpAd shows them, and the lifecycle hooks forward
 * pause and resume. Each public entry first checks isNoSupportAd and does nothing or returns false
 * on unsupported devices. The optional BiddingListener is told when an ad opens and is cleared on
 * every close, and closing an interstitial starts loading the next one.
 */
package com.dalrovio.ext;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import unnamed.AdFlags;
import unnamed.BiddingListener;
import unnamed.InitCallback;

public class BiddingHelper implements LevelPlayInterstitialListener, LevelPlayRewardedVideoListener {

    public static final boolean DEBUG = false;
    private static final String TAG = BiddingHelper.class.getName();
    /**
     * Always false as set in the static block, so support is decided by the device checks in
     * isNoSupportAd.
     */
    private static final boolean noSupportAndroid;
    private static BiddingHelper sHelper;
    /**
     * Static like the singleton, so the one-time init guard covers the whole process. It is set
     * only when init gets past all of its checks.
     */
    private static boolean hasInit;
    private BiddingListener biddingListener;

    static {
        noSupportAndroid = false;
    }

    private BiddingHelper() {

    }

    public static BiddingHelper getInstance() {
        if (sHelper == null) {
            sHelper = new BiddingHelper();
        }
        return sHelper;
    }

    /**
     * Unsupported when AdFlags.noSupportDevice is set or when the platform codename contains "Go".
     * For example, the release codename "REL" counts as supported.
     */
    private static boolean isNoSupportAd() {
        if (noSupportAndroid) {
            return true;
        }
        if (!AdFlags.noSupportDevice) {
            String codeName = Build.VERSION.CODENAME;
            return codeName != null && codeName.contains("Go");
        }
        return true;
    }

    public static void onPause(Activity activity) {
        if (isNoSupportAd()) {
            return;
        }
        IronSource.onPause(activity);
    }

    public static void onResume(Activity activity) {
        if (isNoSupportAd()) {
            return;
        }
        IronSource.onResume(activity);
    }


    public boolean hasCpAd() {
        if (isNoSupportAd()) {
            return false;
        }
        // True when an interstitial is ready and the default placement (null name) is not capped.
        return IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(null);
    }

    public void init(Activity activity, String appKey, IronSource.AD_UNIT... adUnits) {
        if (isNoSupportAd()) {
            return;
        }
        // Calls after a successful init return at once. A call rejected for a null activity or an
        // empty key leaves hasInit false, so a later call can still init.
        if (hasInit) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        // Listeners are registered before init, so SDK callbacks reach this instance.
        IronSource.setLevelPlayInterstitialListener(this);
        IronSource.setLevelPlayRewardedVideoListener(this);
        // The unit list only chooses the init form: the two-argument form when it is empty or
        // null, and the form with an InitCallback otherwise.
        if (adUnits == null || adUnits.length == 0) {
            IronSource.init(activity, appKey);
        } else {
            IronSource.init(activity, appKey, new InitCallback());
            adUnits.toString();
        }
        hasInit = true;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {

    }

    @Override
    public void onAdUnavailable() {

    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdReady(AdInfo adInfo) {

    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        ironSourceError.getErrorMessage();
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        // Of these callbacks, only ad opening calls the listener's onAdShow.
        if (isNoSupportAd()) {
            return;
        }
        if (biddingListener != null) {
            biddingListener.onAdShow();
        }
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        if (isNoSupportAd()) {
            return;
        }
        if (biddingListener != null) {
            biddingListener.getClass();
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (isNoSupportAd()) {
            return;
        }
        adInfo.getAdUnit();
        // Only interstitial closes trigger a reload; the unit is compared as a string against the
        // enum's toString.
        if (TextUtils.equals(adInfo.getAdUnit(), IronSource.AD_UNIT.INTERSTITIAL.toString())) {
            reqCpAd();
        }
        // The listener is cleared on every close, so setListener must be called again before the
        // next show to receive onAdShow.
        if (biddingListener != null) {
            biddingListener = null;
        }
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
        if (isNoSupportAd()) {
            return;
        }
        if (biddingListener != null) {
            biddingListener.getClass();
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        if (isNoSupportAd()) {
            return;
        }
        if (biddingListener != null) {
            biddingListener.getClass();
        }
    }

    public void reqCpAd() {
        if (isNoSupportAd()) {
            return;
        }
        IronSource.isInterstitialReady();
        // A load starts only when no interstitial is ready, so calling this while one is ready
        // does nothing.
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();
        }
    }

    public void setListener(BiddingListener biddingListener) {
        if (isNoSupportAd()) {
            return;
        }
        this.biddingListener = biddingListener;
    }

    /**
     * Returns true only when a show was started, which needs support, a prior init, a ready
     * interstitial and an uncapped placement. A null or empty name shows on the default placement.
     */
    public boolean showCpAd(String name) {
        if (isNoSupportAd()) {
            return false;
        }
        if (!hasInit) {
            return false;
        }
        IronSource.isInterstitialPlacementCapped(name);
        if (IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(name)) {
            if (TextUtils.isEmpty(name)) {
                IronSource.showInterstitial();
            } else {
                IronSource.showInterstitial(name);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as showCpAd(null), which uses the default placement.
     */
    public boolean showCpAd() {
        if (isNoSupportAd()) {
            return false;
        }
        return showCpAd(null);
    }
}
