/*
 * Loads and hands out Google Mobile Ads SDK ads of one configured kind (interstitial, rewarded
 * interstitial, rewarded, native or app-open), and reports whether one is ready. loadAd and
 * attachActivity pass through the same gates before anything is requested: the static adsEnabled
 * flag, no delegate, a Looper on the calling thread, the daily counters kept by AdManager,
 * AdManager.prepareAds and a minimum interval since the last request. After the gates, they pick a
 * request by adType and loadStatus. The status strings "none", "loading", "suc" and "fail",
 * together with lastLoadTime and secondLoadTime, are state shared with the listeners built in the
 * constructor, each of which receives this manager. App-open mode also keeps a second unit with
 * its own status and time, and tracks the current activity through lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.evmeria.store.wallpaper3dStoreMain;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import j$.util.Objects;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class AdLoaderManager extends AdItem implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Copied once when the class initialises, so later changes to AppFlags.adsEnabled are not
     * seen. While it is false, isAdReady returns false, pollNativeAd returns null, and both load
     * paths do nothing.
     */
    public static boolean adsEnabled = AppFlags.adsEnabled;
    /**
     * Rebuilt on each native load and kept so a later call can ask isLoading() before starting
     * another batch.
     */
    public AdLoader nativeLoader;
    public WeakReference activityRef; // cached from ActivityLifecycleCallbacks
    /**
     * Native ads waiting to be handed out. pollNativeAd takes from the head, and isAdReady needs
     * this queue non-empty unless adType is app_open.
     */
    public final LinkedList nativeAdQueue = new LinkedList();
    /**
     * Status of the second app-open unit, using the same values as loadStatus. Only the app_open
     * branches of loadAd and isAdReady read it.
     */
    public String secondAppOpenStatus = "none";
    /**
     * Each listener is built once with this manager and reused for every request of its kind.
     */
    public final InterstitialLoadListener interstitialCallback;
    public final RewardedInterstitialListener rewardedInterstitialCallback;
    public final AppOpenLoadListener appOpenCallback;
    public final SecondAppOpenListener secondAppOpenCallback;
    public final NativeAd.OnNativeAdLoadedListener nativeLoadedListener;
    public final AdErrorListener adListener;

    public AdLoaderManager() {
        new AdStateTracker();
        interstitialCallback = new InterstitialLoadListener(this);
        rewardedInterstitialCallback = new RewardedInterstitialListener(this);
        appOpenCallback = new AppOpenLoadListener(this);
        new AdFullScreenCallback();
        secondAppOpenCallback = new SecondAppOpenListener(this);
        nativeLoadedListener = new NativeAdLoadedListener(this);
        adListener = new AdErrorListener(this);
        new AdPlaceholderListener();
    }

    @Override
    public final boolean isAdReady() {
        if (adsEnabled == true) {
            if (delegate != null) {
                return delegate.isAdReady();
            }
            toString();
            int logLevel = AdVersionInfo.logLevel;
            if (TextUtils.equals(loadStatus, "suc") == true && CollectionUtils2.isNotEmpty(nativeAdQueue) == true) {
                return true;
            }
            if (TextUtils.equals("app_open", adType) == true) {
                return TextUtils.equals(loadStatus, "suc") || TextUtils.equals(secondAppOpenStatus, "suc");
            }
        }
        return false;
    }

    @Override
    public final Object pollNativeAd() {
        if (adsEnabled == true) {
            if (delegate != null) {
                return delegate.pollNativeAd();
            }
            toString();
            int logLevel = AdVersionInfo.logLevel;
            TextUtils.equals(adType, "interstitial");
            if (TextUtils.equals(adType, "native") == true) {
                if (CollectionUtils2.isNotEmpty(nativeAdQueue) == true) {
                    return nativeAdQueue.removeFirst();
                }
            }
        }
        return null;
    }

    @Override
    public final void attachActivity(wallpaper3dStoreMain homeActivity) {
        super.attachActivity(homeActivity);
        // The calling thread must have a Looper; on a thread without one nothing is loaded.
        if (adsEnabled == true && delegate == null && Looper.myLooper() != null) {
            Context ctx = homeActivity.getApplicationContext();
            int clicks = AdManager.getDailyCount(ctx, "daily_click_ad");
            int shows = AdManager.getDailyCount(ctx, "daily_show_ad");
            int filled = AdManager.getDailyCount(ctx, "daily_req_ad_filled");
            int noFilled = AdManager.getDailyCount(ctx, "daily_req_ad_no_filled");
            // The daily limit only stops loading when all three counts are over their caps. For
            // example, with maxRequests 10, eleven requests today still pass if shows or clicks
            // are within their caps. prepareAds must also return true.
            if ((noFilled + filled <= AdManager.maxRequests || shows <= AdManager.maxShows || clicks <= AdManager.maxClicks) && AdManager.prepareAds(ctx)) {
                // Configured seconds become milliseconds: 30 gives 30000. If lastLoadTime was
                // 10000 ms ago, the main slot is still too fresh and nothing loads.
                long interval = AdConfigHolder.getLoadIntervalSeconds(ctx) * 1000L;
                long elapsedMain = System.currentTimeMillis() - lastLoadTime;
                long elapsedSecond = System.currentTimeMillis() - secondLoadTime;
                // App-open passes when either slot is old enough; every other type looks only at
                // lastLoadTime.
                if ((TextUtils.equals(adType, "app_open") == true && (elapsedMain >= interval || elapsedSecond >= interval)) || (TextUtils.equals(adType, "app_open") == false && elapsedMain >= interval)) {
                    if (TextUtils.equals(adType, "interstitial") == true) {
                        // Only "fail" or "none" reach the unconditional load below. A stale "suc"
                        // reloads here, while "loading" or a fresh "suc" returns without a
                        // request.
                        if (TextUtils.equals(loadStatus, "fail") != true && TextUtils.equals(loadStatus, "none") != true) {
                            if (TextUtils.equals(loadStatus, "suc") == true && isLoadExpired() == true) {
                                AdRequest req = new AdRequest.Builder().build();
                                // forceLoad swaps the configured adUnitId for the fixed unit id
                                // literal; the request and listener stay the same.
                                if (AdManager.forceLoad == true) {
                                    InterstitialAd.load(ctx, "ca-app-pub-3940256099942544/1033173712", req, interstitialCallback);
                                } else {
                                    InterstitialAd.load(ctx, adUnitId, req, interstitialCallback);
                                }
                                // Time and status are set right after the request is issued. A
                                // second call before the callback therefore sees "loading" and
                                // does not request again.
                                lastLoadTime = System.currentTimeMillis();
                                loadStatus = "loading";
                            }
                            return;
                        }
                        AdRequest req = new AdRequest.Builder().build();
                        if (AdManager.forceLoad == true) {
                            InterstitialAd.load(ctx, "ca-app-pub-3940256099942544/1033173712", req, interstitialCallback);
                        } else {
                            InterstitialAd.load(ctx, adUnitId, req, interstitialCallback);
                        }
                        lastLoadTime = System.currentTimeMillis();
                        loadStatus = "loading";
                        return;
                    }
                    if (TextUtils.equals(adType, "reward_interstitial") == false) {
                        if (TextUtils.equals(adType, "native") == true) {
                            if (TextUtils.equals(loadStatus, "fail") != true && TextUtils.equals(loadStatus, "none") != true) {
                                // A stale "suc" falls through to rebuild the loader. A live loader
                                // that still has queued ads or is loading stops here. A missing
                                // loader, or an empty idle one, also leads to a new batch.
                                if (TextUtils.equals(loadStatus, "suc") == true && isLoadExpired() == true) {
                                } else if (nativeLoader != null && (nativeAdQueue.size() != 0 || nativeLoader.isLoading() == true)) {
                                    return;
                                }
                            }
                            String unitId = adUnitId;
                            toString();
                            // A new AdLoader replaces the old reference each time.
                            // setAdChoicesPlacement(1) is the SDK's top-right placement constant.
                            nativeLoader = new AdLoader.Builder(ctx, unitId).forNativeAd(nativeLoadedListener).withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
                            // Asks for up to three native ads in one request.
                            nativeLoader.loadAds(new AdRequest.Builder().build(), 3);
                            loadStatus = "loading";
                            lastLoadTime = System.currentTimeMillis();
                            return;
                        }
                        if (TextUtils.equals(adType, "reward") == true) {
                            AdRequest req = new AdRequest.Builder().build();
                            String unitId = adUnitId;
                            toString();
                            // Rewarded ads load whenever the gates pass, whatever loadStatus
                            // holds. Here the status is set before the load call rather than after
                            // it.
                            loadStatus = "loading";
                            lastLoadTime = System.currentTimeMillis();
                            RewardedAd.load(ctx, unitId, req, new RewardedLoadCallback());
                            return;
                        }
                        return;
                    }
                    // Rewarded-interstitial reloads from "fail" or "none", or from "suc" once
                    // isLoadExpired() reports true. "loading" and a fresh "suc" leave it alone.
                    if (TextUtils.equals(loadStatus, "fail") == true || TextUtils.equals(loadStatus, "none") == true) {
                        AdRequest req = new AdRequest.Builder().build();
                        if (AdManager.forceLoad == true) {
                            RewardedInterstitialAd.load(ctx, "ca-app-pub-3940256099942544/5354046379", req, rewardedInterstitialCallback);
                        } else {
                            RewardedInterstitialAd.load(ctx, adUnitId, req, rewardedInterstitialCallback);
                        }
                        loadStatus = "loading";
                        lastLoadTime = System.currentTimeMillis();
                        return;
                    }
                    if (TextUtils.equals(loadStatus, "suc") == true && isLoadExpired() == true) {
                        AdRequest req = new AdRequest.Builder().build();
                        if (AdManager.forceLoad == true) {
                            RewardedInterstitialAd.load(ctx, "ca-app-pub-3940256099942544/5354046379", req, rewardedInterstitialCallback);
                        } else {
                            RewardedInterstitialAd.load(ctx, adUnitId, req, rewardedInterstitialCallback);
                        }
                        loadStatus = "loading";
                        lastLoadTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    @Override
    public final void setAdType(String adType) {
        this.adType = adType;
        if (TextUtils.equals(adType, "app_open") == true) {
            AdManager.application.registerActivityLifecycleCallbacks(this);
            AdManager.mainHandler.post(new RunnableTask2(1, this));
        }
    }

    @Override
    public final void loadAd(Context context) {
        if (adsEnabled == true && delegate == null && Looper.myLooper() != null) {
            Context ctx = context.getApplicationContext();
            int clicks = AdManager.getDailyCount(ctx, "daily_click_ad");
            int shows = AdManager.getDailyCount(ctx, "daily_show_ad");
            int filled = AdManager.getDailyCount(ctx, "daily_req_ad_filled");
            int noFilled = AdManager.getDailyCount(ctx, "daily_req_ad_no_filled");
            if (filled + noFilled > AdManager.maxRequests && shows > AdManager.maxShows && clicks > AdManager.maxClicks) {
                return;
            }
            long interval = AdConfigHolder.getLoadIntervalSeconds(ctx) * 1000L;
            long elapsedMain = System.currentTimeMillis() - lastLoadTime;
            long elapsedSecond = System.currentTimeMillis() - secondLoadTime;
            // For app_open with an interval of 30000 ms, a main slot loaded 5000 ms ago and a
            // second slot loaded 40000 ms ago still give true, because one slot is due.
            boolean loadMain = TextUtils.equals(adType, "app_open") == true ? ((elapsedMain >= interval || elapsedSecond >= interval) ? true : false) : elapsedMain >= interval;
            if (!loadMain || AdManager.prepareAds(ctx) == false) {
                return;
            }
            toString();
            int logLevel = AdVersionInfo.logLevel;
            if (TextUtils.equals(adType, "interstitial") == true) {
                if ((TextUtils.equals(loadStatus, "fail") == true || TextUtils.equals(loadStatus, "none") == true) || (TextUtils.equals(loadStatus, "suc") == true && isLoadExpired() == true)) {
                    AdRequest req = new AdRequest.Builder().build();
                    if (AdManager.forceLoad == true) {
                        InterstitialAd.load(ctx, "ca-app-pub-3940256099942544/1033173712", req, interstitialCallback);
                    } else {
                        InterstitialAd.load(ctx, adUnitId, req, interstitialCallback);
                    }
                    lastLoadTime = System.currentTimeMillis();
                    loadStatus = "loading";
                    return;
                }
                return;
            }
            if (TextUtils.equals(adType, "reward_interstitial") == true) {
                if ((TextUtils.equals(loadStatus, "fail") == true || TextUtils.equals(loadStatus, "none") == true) || (TextUtils.equals(loadStatus, "suc") == true && isLoadExpired() == true)) {
                } else {
                    return;
                }
                AdRequest req = new AdRequest.Builder().build();
                if (AdManager.forceLoad == true) {
                    RewardedInterstitialAd.load(ctx, "ca-app-pub-3940256099942544/5354046379", req, rewardedInterstitialCallback);
                } else {
                    RewardedInterstitialAd.load(ctx, adUnitId, req, rewardedInterstitialCallback);
                }
                loadStatus = "loading";
                lastLoadTime = System.currentTimeMillis();
                return;
            }
            if (TextUtils.equals(adType, "app_open") == true) {
                // The main slot rechecks its own age with a strict greater-than. A slot that is
                // not yet due is therefore skipped even though the combined check above passed.
                if (System.currentTimeMillis() - lastLoadTime > interval && (TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none") || (TextUtils.equals(loadStatus, "suc") && isLoadExpired()))) {
                    AdRequest req = new AdRequest.Builder().build();
                    String unitId = adUnitId;
                    if (AdManager.forceLoad) {
                        unitId = "ca-app-pub-3940256099942544/9257395921";
                    }
                    // If the SDK call throws, the status returns to "none" and lastLoadTime stays
                    // unchanged, so the next call may try again.
                    try {
                        AppOpenAd.load(ctx, unitId, req, appOpenCallback);
                        loadStatus = "loading";
                        lastLoadTime = System.currentTimeMillis();
                    } catch (Exception e) {
                        e.toString();
                        loadStatus = "none";
                    }
                }
                // The second slot needs a non-empty id other than "0" and its own interval to have
                // passed. Its status must be "fail", "none", or a "suc" older than 3600000 ms (one
                // hour); isLoadExpired() is not used here.
                if (!TextUtils.isEmpty(secondAdUnitId) && !TextUtils.equals("0", secondAdUnitId) && System.currentTimeMillis() - secondLoadTime > interval && (TextUtils.equals(secondAppOpenStatus, "fail") || TextUtils.equals(secondAppOpenStatus, "none") || (TextUtils.equals(secondAppOpenStatus, "suc") && System.currentTimeMillis() - secondLoadTime > 3600000L))) {
                    AdRequest req = new AdRequest.Builder().build();
                    String unitId = secondAdUnitId;
                    if (AdManager.forceLoad) {
                        unitId = "ca-app-pub-3940256099942544/9257395921";
                    }
                    try {
                        AppOpenAd.load(ctx, unitId, req, secondAppOpenCallback);
                        secondAppOpenStatus = "loading";
                        secondLoadTime = System.currentTimeMillis();
                        return;
                    } catch (Exception e) {
                        e.toString();
                        secondAppOpenStatus = "none";
                        return;
                    }
                }
                return;
            }
            if (TextUtils.equals(adType, "native") == true) {
                // Skips only when the status is in flight or a fresh "suc", a loader exists, and
                // it still has queued ads or is loading. For example, a fresh "suc" with an empty
                // queue and an idle loader leads to a new batch.
                if ((((TextUtils.equals(loadStatus, "fail") != true && TextUtils.equals(loadStatus, "none") != true) && (TextUtils.equals(loadStatus, "suc") != true || isLoadExpired() != true)) && nativeLoader != null) && (nativeAdQueue.isEmpty() == false || nativeLoader.isLoading() != false)) {
                    return;
                }
                String unitId = adUnitId;
                toString();
                nativeLoader = new AdLoader.Builder(ctx, unitId).forNativeAd(nativeLoadedListener).withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
                nativeLoader.loadAds(new AdRequest.Builder().build(), 3);
                loadStatus = "loading";
                lastLoadTime = System.currentTimeMillis();
                return;
            }
            if (TextUtils.equals(adType, "reward") == true) {
                AdRequest req = new AdRequest.Builder().build();
                String unitId = adUnitId;
                toString();
                loadStatus = "loading";
                lastLoadTime = System.currentTimeMillis();
                // Uses RewardedLoadCallbackAlt rather than the RewardedLoadCallback that
                // attachActivity passes.
                RewardedAd.load(ctx, unitId, req, new RewardedLoadCallbackAlt());
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // A weak reference, so the cached activity is not kept alive by this manager; onStart
        // reads it.
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Objects.toString(activity);
        // Refreshed on start as well as on resume, so the reference follows whichever of the two
        // events came last.
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Object act;
        if (AdManager.ready) {
            if (activityRef != null) {
                act = activityRef.get();
                if (act != null) {
                    Objects.toString(((Activity) act).getIntent());
                }
            } else {
                act = null;
            }
            if (act != null && AppFlags.screenCheckEnabled == true && activityRef != null) {
                if ("realme".equalsIgnoreCase(Build.BRAND)) {
                    // Posting with a zero delay queues DecorViewPostTask on the UI message queue
                    // instead of running it inline. A failure is printed and onStart returns
                    // normally.
                    try {
                        ((Activity) act).getWindow().getDecorView().postDelayed(new DecorViewPostTask(this), 0L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        long millis = System.currentTimeMillis();
        boolean screenCheck = AppFlags.screenCheckEnabled;
        if (screenCheck) {
            try {
                WindowManager wm = (WindowManager) AdManager.application.getSystemService(Context.WINDOW_SERVICE);
                if (wm.getDefaultDisplay().getState() == Display.STATE_OFF) {
                    int logLevel = AdVersionInfo.logLevel;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
