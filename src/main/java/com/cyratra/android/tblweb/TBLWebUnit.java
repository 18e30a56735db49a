/*
 * Binds one WebView to the SDK and drives it through a TBLWebViewManager, which talks to the
 * page's JS bridge. The constructor wires the shared config, network, monitor and advertising-id
 * managers, and wraps the caller's listener so that a render success or failure also settles any
 * pending managed fetch. fetchContent hands the unit to TBLWebFetchManager, which later calls
 * managedFetch with a callback. That callback is answered with 0 on success, 1 on failure, or 2 if
 * a main-thread timeout fires first. Extra properties are resolved against config, stored per
 * placement and pushed to the web view manager, while the page's init data later supplies the
 * placement and publisher.
 */
package com.cyratra.android.tblweb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLUnit;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.TBLTaboolaContextManager;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.configuration.TBLPropertyResolver;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.listeners.TBLWebListener;
import com.cyratra.android.tblweb.ml_events.MLEvent;
import com.cyratra.android.tblweb.ml_events.MLEventsManager;
import com.cyratra.android.tblweb.ml_events.StoryStepEvent;
import com.cyratra.android.utils.TBLExtraProperty;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLMonitorUtils;
import com.cyratra.android.utils.TBLOnClickHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <code>TBLWeb</code> WebView web page.
 * The terms: "web view page", "web page", "web", "web unit" are all used here to describe one rendered web view page that is managed by the SDK.
 */
@Keep
public class TBLWebUnit implements TBLUnit {

    public static final String INJECTED_OBJECT_NAME = "taboolaNative";
    /**
     * JSON keys read from the page's init data in getPlacementFromWebView. The placements array
     * and the publisher are top-level keys, and the placement key is read only from the array's
     * first entry.
     */
    private static final String KEY_CONFIGURATION_PARAMS_PLACEMENT = "config_placement";
    private static final String KEY_CONFIGURATION_PARAMS_PLACEMENTS_ARRAY = "placements";
    private static final String KEY_CONFIGURATION_PARAMS_PUBLISHER = "config_publisher";
    public static final String PLACEMENT_TAG_DIVIDER = "##";
    public static final String TAG = TBLWebUnit.class.getSimpleName();
    @Nullable
    private TBLFetchOnQueueResult mTBLFetchOnQueueResult;
    /**
     * Set by setViewId and passed to the web view manager by updateContent; it stays null until
     * setViewId is called.
     */
    String mViewId;
    /**
     * Resolved from config in setShouldKeepViewId; it gates the public refresh().
     */
    private boolean mShouldKeepViewId;

    TBLOnClickHelper mTBLOnClickHelper;
    /**
     * These flags start from the constructor's defaults, are overwritten from global config by
     * initializeFeatures, and can be changed again by setUnitExtraProperties.
     */
    private boolean mDisableLocationInformation;
    private boolean mSendDetailedErrorCodes;
    private boolean mShouldAutoCollapseOnError;
    private boolean mCheckHiddenWidget;

    Context mApplicationContext;
    /**
     * Stamped in fetchContent with wall-clock milliseconds before any check, so it is updated even
     * when the request is then refused.
     */
    long mLastExecuteTimeForAnalytics;

    // Manager reference
    TBLConfigManager mTBLConfigManager;
    TBLMonitorHelper mTBLMonitorHelper;
    TBLNetworkManager mTBLNetworkManager;
    TBLAdvertisingIdInfo mTBLAdvertisingIdInfo;
    @Nullable
    private TBLWebViewManager mTBLWebViewManager;
    private TBLWebListener mTBLWebListener;
    private Context mContext;
    private TBLWebFetchManager mTBLWebFetchManager;
    private WebView mWebView;
    private String mPlacement;
    /**
     * Collects unknown keys across all setUnitExtraProperties calls. Each call re-sends the whole
     * accumulated map, not just the new keys.
     */
    private HashMap<String, String> mUnrecognizedExtraProperties;
    /**
     * When true, kill-switch failures are not reported to the listener, and
     * updateFlagsWithPlacementInfo does nothing.
     */
    boolean mIsCalledFromClassicInit;
    /**
     * Created on the main looper as the constructor's last step, so it stays null if the
     * constructor returns early; the dispatch methods guard for that.
     */
    Handler mUIHandler;

    /**
     * Posted by setFetchOnQueueResultCallback and removed by both dispatch methods. It only runs
     * if neither success nor failure arrives within the fetch manager's dedup timeout.
     */
    private final Runnable mTimeOutRunnableTask = new Runnable() {
        @Override
        public void run() {
            if (mTBLFetchOnQueueResult != null) {
                // 2 = timeout
                mTBLFetchOnQueueResult.onResult(2);
                mTBLFetchOnQueueResult = null;
            }
        }
    };

    /**
     * Package-private: units are built by the SDK, not directly by the app. Construction order
     * matters: the web view manager must exist before initializeFeatures pushes properties, and
     * the handler is created last.
     */
    TBLWebUnit(WebView webView, TBLWebFetchManager tblWebFetchManager, TBLNetworkManager tblNetworkManager, TBLConfigManager tblConfigManager,
               TBLAdvertisingIdInfo tblAdvertisingIdInfo, TBLMonitorHelper tblMonitorHelper, TBLWebListener tblWebListener, boolean isCalledFromClassicInit) {
        this.mLastExecuteTimeForAnalytics = 0L;
        this.mSendDetailedErrorCodes = true;
        this.mShouldAutoCollapseOnError = false;
        this.mCheckHiddenWidget = true;
        // Kept separately from mContext because clear() stops the monitor with the application
        // context, not the WebView's context.
        this.mApplicationContext = TBLTaboolaContextManager.getInstance().getApplicationContext();
        this.mTBLOnClickHelper = new TBLOnClickHelper();

        // Stored before validation, so the kill-switch branch below can still report INTERNAL_1
        // through it.
        this.mTBLWebListener = tblWebListener;
        // Returning here leaves every manager field null. Later calls then log and return, or fail
        // on the first manager they touch without a null check.
        if (webView == null || webView.getContext() == null) {
            TBLLogger.e(TAG, "webView is either null or not attached. Cannot instantiate TBLWeb");
            return;
        }
        this.mContext = webView.getContext();
        this.mTBLWebFetchManager = tblWebFetchManager;
        this.mTBLNetworkManager = tblNetworkManager;
        this.mTBLConfigManager = tblConfigManager;
        this.mTBLAdvertisingIdInfo = tblAdvertisingIdInfo;
        this.mTBLMonitorHelper = tblMonitorHelper;
        this.mIsCalledFromClassicInit = isCalledFromClassicInit;
        this.mUnrecognizedExtraProperties = new HashMap<>();

        // If the monitor is installed, start it.
        // If it's not installed - just leave it.
        if (TBLMonitorUtils.isSdkMonitorInstalled(this.mContext)) {
            this.mTBLMonitorHelper.start(this.mContext, null);
        }
        this.mWebView = webView;

        // Runs before any web view manager is built. If the switch is on, the unit never registers
        // its WebView and later manager-dependent calls just log.
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(mPlacement)) {
            if (this.mTBLWebListener != null && !this.mIsCalledFromClassicInit) {
                this.mTBLWebListener.onRenderFailed("", "INTERNAL_1");
            }
            return;
        }
        // Two events managers are created, one per event kind, each labelled with the name of the
        // send method it serves.
        this.mTBLWebViewManager = new TBLWebViewManager(this, webView, this.mTBLNetworkManager, this.mTBLOnClickHelper, this.mTBLAdvertisingIdInfo,
                this.mTBLConfigManager, new MLEventsManager("sendABTestEvents"), new MLEventsManager("sendStoryStepEvents"), this.mTBLMonitorHelper, new TBLWebListener() {
            @Override
            public void onEvent(int eventType, String eventMessage) {
                if (tblWebListener != null) {
                    tblWebListener.onEvent(eventType, eventMessage);
                }
            }

            @Override
            public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, @Nullable String bucketType) {
                // With no listener this returns true; otherwise it returns whatever the app's
                // listener decides.
                return tblWebListener == null || tblWebListener.onItemClick(placementName, itemId, clickUrl, isOrganic, bucketType);
            }

            @Override
            public void onOrientationChange(int newOrientation) {
                if (tblWebListener != null) {
                    tblWebListener.onOrientationChange(newOrientation);
                }
            }

            @Override
            public void onRenderFailed(String errorMessage, String errorCode) {
                // The pending fetch is settled before the app's callback runs, so a new
                // fetchContent from inside that callback is not refused as a duplicate.
                TBLWebUnit.this.dispatchLoadFailed();
                if (tblWebListener != null) {
                    tblWebListener.onRenderFailed(errorMessage, errorCode);
                }
            }

            @Override
            public void onRenderSuccessful(String message, int unitHeight) {
                TBLWebUnit.this.dispatchLoadSuccessful();
                if (tblWebListener != null) {
                    tblWebListener.onRenderSuccessful(message, unitHeight);
                }
            }

            @Override
            public void onResize(String placementName, int unitHeight) {
                if (tblWebListener != null) {
                    tblWebListener.onResize(placementName, unitHeight);
                }
            }

            @Override
            public void onUpdateContentCompleted() {
                if (tblWebListener != null) {
                    tblWebListener.onUpdateContentCompleted();
                }
            }

        });

        // Must precede initializeFeatures, which ends in setUnitExtraProperties and only pushes
        // properties when the manager is non-null.
        this.mTBLWebViewManager.registerWebView();

        initializeFeatures();

        setMonitorInWebView(webView);

        // This only registers an observer; the placement and publisher are applied later, when the
        // page sends its init data.
        getPlacementFromWebView();

        mUIHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Sets the callback that is notified once the current managed fetch succeeds, fails or times out.
     *
     * @param tblFetchOnQueueResult - the callback listener
     */
    private void setFetchOnQueueResultCallback(@Nullable TBLFetchOnQueueResult tblFetchOnQueueResult) {
        // The callback is stored before the timer is posted, so the runnable can see it. A null
        // callback still posts the timer, which then finds nothing to answer. The delay comes from
        // the fetch manager's dedup timeout.
        mTBLFetchOnQueueResult = tblFetchOnQueueResult;
        // Start a timeout watcher, to make sure that Taboola always returns the managedFetch's onResult(); even if an
        // internal Taboola failure has occurred.
        mUIHandler.postDelayed(mTimeOutRunnableTask, mTBLWebFetchManager.getDedupTimeoutMillis());
    }

    /**
     * Monitor network mode replaces the WebView's client with a monitoring one. Content debugging
     * is a static, process-wide WebView switch, so it stays on for every WebView in the app.
     */
    private void setMonitorInWebView(WebView webView) {
        // If the monitor is enabled, optionally monitor the network and enable WebView debugging.
        if (mTBLMonitorHelper.isSdkMonitorEnabled()) {
            if (mTBLMonitorHelper.isShouldMonitorNetwork()) {
                webView.setWebViewClient(new TBLMonitorWebViewClient(this.mTBLMonitorHelper));
            }

            WebView.setWebContentsDebuggingEnabled(true);
            TBLLogger.d(TAG, "WebView.setWebContentsDebuggingEnabled(true)");
        }
    }

    /**
     * An empty or null publisher is ignored; otherwise remote config is requested for that
     * publisher.
     */
    private void setPublisher(String publisher) {
        if (!TextUtils.isEmpty(publisher)) {
            mTBLConfigManager.setConfigDataFromRemoteWithPublisher(publisher);
        }
    }

    /**
     * Config is written first. If that throws, the map is left unchanged and the error is only
     * logged, so the property is not forwarded.
     */
    private void setValueToConfigAndGlobalExtraProperty(Map<String, String> globalExtraProperty, String key, String value) {
        try {
            mTBLConfigManager.set(key, value);
            globalExtraProperty.put(key, value);
        } catch (Exception e) {
            TBLLogger.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * For each click flag, the placement's config value wins, and the current global value serves
     * as the default. The result is applied to the click helper and written back under the
     * placement. For example, a global override of true with no placement entry writes true for
     * that placement.
     */
    private void updateFlagsWithPlacementInfo(String placementName) {
        if (!TextUtils.isEmpty(placementName) && !mIsCalledFromClassicInit) {
            boolean isShouldAllowNonOrganicClick = mTBLConfigManager.getConfigValue(placementName, "allowNonOrganicClickOverride",
                    this.mTBLOnClickHelper.getShouldAllowNonOrganicClickOverride());
            this.mTBLOnClickHelper.setShouldAllowNonOrganicClickOverride(isShouldAllowNonOrganicClick);
            mTBLConfigManager.set(placementName, "allowNonOrganicClickOverride", isShouldAllowNonOrganicClick);

            String key = TBLPropertyResolver.resolve(TBLExtraProperty.FEATURE_FORCE_CLICK_ON_APP);
            String forceClickOnPackage = this.mTBLConfigManager.getConfigValue(placementName, key, this.mTBLOnClickHelper.getForceClickOnPackage());
            this.mTBLOnClickHelper.setForceClickOnPackage(forceClickOnPackage);
            mTBLConfigManager.set(placementName, key, forceClickOnPackage);
        }
    }

    /**
     * Stops the monitor, clears the web view manager and drops the listener.
     * Should be called when target web unit is going to be destroyed.
     */
    @Override
    public void clear() {
        // Uses the application context, matching the context-independent monitor lifecycle.
        this.mTBLMonitorHelper.stop(this.mApplicationContext);
        if (this.mTBLWebViewManager != null) {
            this.mTBLWebViewManager.clear();
        }
        // Only this field is dropped; the wrapper built in the constructor still forwards to the
        // original listener.
        this.mTBLWebListener = null;
    }

    /**
     * The timer is removed first, so the timeout cannot also answer 2 after this answers 1.
     */
    void dispatchLoadFailed() {
        if (mUIHandler != null) {
            mUIHandler.removeCallbacks(mTimeOutRunnableTask);
        }
        if (mTBLFetchOnQueueResult != null) {
            // 1 = failure
            mTBLFetchOnQueueResult.onResult(1);
            mTBLFetchOnQueueResult = null;
        }
    }

    /**
     * Mirrors dispatchLoadFailed, answering 0. Both are driven by the wrapper listener's render
     * callbacks.
     */
    void dispatchLoadSuccessful() {
        if (mUIHandler != null) {
            mUIHandler.removeCallbacks(mTimeOutRunnableTask);
        }
        if (mTBLFetchOnQueueResult != null) {
            // 0 = success
            mTBLFetchOnQueueResult.onResult(0);
            mTBLFetchOnQueueResult = null;
        }
    }

    /**
     * Requests content for this unit through the page's fetch manager.
     */
    public void fetchContent() {
        mLastExecuteTimeForAnalytics = System.currentTimeMillis();
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(mPlacement)) {
            if (mTBLWebListener != null && !mIsCalledFromClassicInit) {
                mTBLWebListener.onRenderFailed("", "INTERNAL_1");
            }
            return;
        }
        // Null when the constructor returned early for an invalid WebView.
        if (mTBLWebFetchManager == null) {
            TBLLogger.d(TAG, "The Unit created not using TBLWebPage, please create a Page and make sure you build the Unit using TBLWebPage.build(<Unit>);.");
            return;
        }
        // Only one fetch may be pending per unit. The field is cleared by a success, a failure or
        // the timeout.
        if (mTBLFetchOnQueueResult != null) {
            TBLLogger.d(TAG, "This Unit is already waiting for a fetch. Not asking another fetch.");
            return;
        }
        // The fetch manager queues the unit and later calls managedFetch with the result callback.
        mTBLWebFetchManager.addFetchRequest(this);
    }

    boolean getDisableLocationInformation() {
        return mDisableLocationInformation;
    }

    /**
     * Runs each time the page delivers init data. For example,
     * {"config_publisher":"p","placements":[{"config_placement":"x"}]} loads config for p, sets
     * placement x and applies x's click flags. Malformed JSON is logged and ignored.
     */
    void getPlacementFromWebView() {
        TBLWebViewManager webViewManager = this.mTBLWebViewManager;
        if (webViewManager == null) {
            return;
        }
        webViewManager.addJsInitDataObserver(new TBLWebInitDataObserver() {
            @Override
            public void onData(String sdkInitData) {
                try {
                    JSONObject sdkInitDataJson = new JSONObject(sdkInitData);
                    JSONArray sdkPlacementsJsonArray = sdkInitDataJson.optJSONArray(KEY_CONFIGURATION_PARAMS_PLACEMENTS_ARRAY);
                    final String publisherName = sdkInitDataJson.optString(KEY_CONFIGURATION_PARAMS_PUBLISHER);
                    setPublisher(publisherName);
                    if (sdkPlacementsJsonArray != null && sdkPlacementsJsonArray.length() > 0) {
                        JSONObject placementJson = sdkPlacementsJsonArray.optJSONObject(0);
                        if (placementJson != null) {
                            // optString yields an empty string for a missing key, and setPlacement
                            // then keeps the earlier placement, so the flags below may be
                            // refreshed for that earlier placement.
                            setPlacement(placementJson.optString(KEY_CONFIGURATION_PARAMS_PLACEMENT));
                            updateFlagsWithPlacementInfo(mPlacement);
                        }
                    }
                } catch (JSONException e) {
                    TBLLogger.e(TAG, "TBLWeb | getPlacementFromWebView | JSONException = " + e.getLocalizedMessage());
                }
            }
        });
    }

    TBLWebListener getTBLWebListener() {
        return mTBLWebListener;
    }

    /**
     * Returns the live map, so callers see and can change the accumulated entries.
     */
    HashMap<String, String> getUnrecognizedExtraProperties() {
        return mUnrecognizedExtraProperties;
    }

    public String getViewId() {
        return mViewId;
    }

    /**
     * Accessor for <code>WebView</code>
     *
     * @return a WebView
     */
    public WebView getWebView() {
        return mWebView;
    }

    @Nullable
    public TBLWebViewManager getWebViewManager() {
        return this.mTBLWebViewManager;
    }

    /**
     * Reads each feature from global config, using the field's current value as the default. Three
     * of the results are then pushed as extra properties under the current placement, which is
     * still unset when this is called from the constructor.
     */
    void initializeFeatures() {
        boolean isAllowNonOrganicClick = this.mTBLConfigManager.getConfigValue("allowNonOrganicClickOverride",
                this.mTBLOnClickHelper.getShouldAllowNonOrganicClickOverride());
        this.mTBLOnClickHelper.setShouldAllowNonOrganicClickOverride(isAllowNonOrganicClick);
        String forceClickOnPackage = this.mTBLConfigManager.getConfigValue(TBLPropertyResolver.resolve(TBLExtraProperty.FEATURE_FORCE_CLICK_ON_APP),
                this.mTBLOnClickHelper.getForceClickOnPackage());
        this.mTBLOnClickHelper.setForceClickOnPackage(forceClickOnPackage);
        this.mDisableLocationInformation = this.mTBLConfigManager.getConfigValue(TBLPropertyResolver.resolve(TBLExtraProperty.DISABLE_LOCATION_COLLECTION),
                this.mDisableLocationInformation);
        this.mSendDetailedErrorCodes = this.mTBLConfigManager.getConfigValue(TBLPropertyResolver.resolve(TBLExtraProperty.DETAILED_ERROR_CODES),
                this.mSendDetailedErrorCodes);
        this.mShouldAutoCollapseOnError = this.mTBLConfigManager.getConfigValue(TBLPropertyResolver.resolve(TBLExtraProperty.AUTO_COLLAPSE_ON_ERROR),
                this.mShouldAutoCollapseOnError);
        this.mCheckHiddenWidget = this.mTBLConfigManager.getConfigValue(TBLPropertyResolver.resolve(TBLExtraProperty.VISIBLE_CHECK_HIDDEN_WIDGET),
                this.mCheckHiddenWidget);
        // The raw map is only ever filled with string keys and values, so the cast below holds.
        Map featuresExtra = new HashMap();
        featuresExtra.put(TBLPropertyResolver.resolve(TBLExtraProperty.DISABLE_LOCATION_COLLECTION), String.valueOf(this.mDisableLocationInformation));
        featuresExtra.put(TBLPropertyResolver.resolve(TBLExtraProperty.AUTO_COLLAPSE_ON_ERROR), String.valueOf(this.mShouldAutoCollapseOnError));
        featuresExtra.put(TBLPropertyResolver.resolve(TBLExtraProperty.VISIBLE_CHECK_HIDDEN_WIDGET), String.valueOf(this.mCheckHiddenWidget));
        setUnitExtraProperties((Map<String, String>) featuresExtra, this.mPlacement);
    }

    /**
     * Called by the fetch manager. The timeout starts before the manager check, so with no manager
     * the callback still receives 2 once the timeout elapses.
     */
    void managedFetch(@Nullable TBLFetchOnQueueResult tblFetchOnQueueResult) {
        setFetchOnQueueResultCallback(tblFetchOnQueueResult);
        TBLWebViewManager webViewManager = mTBLWebViewManager;
        if (webViewManager == null) {
            TBLLogger.e(TAG, "fetchContent: WebView is not registered", new Exception());
        } else {
            webViewManager.fetchContent();
        }
    }

    /**
     * Only applies when the WebView is a TBLWebView carrying a classic unit; otherwise the call
     * logs or does nothing.
     */
    public void mlRequestsUnitTypeChange(int numOfItems, String unitType, int thumbnailSize) {
        WebView webView = getWebView();
        if (!(webView instanceof TBLWebView)) {
            TBLLogger.d(TAG, "mlRequestsUnitTypeChange | can't requestsUnitTypeChange, WebUnit's WebView is not TBLClassicUnit");
            return;
        }

        TBLWebView tblWebView = (TBLWebView) webView;
        TBLClassicUnit tblClassicUnit = tblWebView.getTBLClassicUnit();
        if (tblClassicUnit != null) {
            tblClassicUnit.mlRequestsUnitTypeChange(numOfItems, unitType, thumbnailSize);
        }
    }

    /**
     * Asks the web view manager to update the unit height, e.g. after the screen rotates.
     */
    public void notifyUpdateHeight() {
        // Three guards run in order: the kill switch, a missing WebView or context, and an
        // unregistered manager. Only the last two are logged as errors.
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(mPlacement)) {
            TBLLogger.d(TAG, "Not executing notifyUpdateHeight(), KillSwitch is enabled.");
            return;
        }
        if (this.mWebView == null || this.mWebView.getContext() == null) {
            TBLLogger.e(TAG, "notifyUpdateHeight, WebView is not attached ",new Exception());
            return;
        }

        if (this.mTBLWebViewManager == null) {
            TBLLogger.e(TAG, "notifyUpdateHeight: WebView is not registered", new Exception());
        } else {
            this.mTBLWebViewManager.notifyUpdateHeight();
        }
    }

    /**
     * Causes the <code>WebView</code> to Refresh.
     * Only works when the view id is kept; otherwise TBLWebPage.refresh() should be used.
     */
    public void refresh() {
        // Passing false means this only updates content when keep-view-id is enabled.
        refresh(false);
    }

    /**
     * Passes user action information to the JS Bridge.
     * This can be useful when you want to update recommendation, based on some action of the user in your side of the application.
     */
    public void reportUserAction(int actionType, String actionData) {
        if (mTBLWebViewManager == null) {
            TBLLogger.e(TAG,"Can't reportUserAction, webViewManager is null." );
            return;
        }

        mTBLWebViewManager.reportUserAction(actionType, actionData);
    }

    /**
     * Causes the <code>WebView</code>  to scroll back to top.
     */
    public void scrollToTop() {
        if (mTBLWebViewManager == null) {
            TBLLogger.e(TAG, "scrollToTop: WebView is not registered",new Exception());
        } else {
            // Scrolls the native view first, then asks the page to scroll its own content to the
            // top.
            mWebView.scrollTo(0, 0);
            mTBLWebViewManager.scrollToTop();
        }
    }

    /**
     * The events are handed to the manager as given, with no check on the array's contents.
     */
    public void sendABTestEvents(MLEvent... events) {
        if (mTBLWebViewManager == null) {
            TBLLogger.e(TAG, "Cannot send events, WebViewManager is null.");
            return;
        }
        mTBLWebViewManager.sendABTestEvents(events);
    }

    public void sendStoryStepEvents(StoryStepEvent... events) {
        if (mTBLWebViewManager == null) {
            TBLLogger.e(TAG, "Cannot send events, WebViewManager is null.");
            return;
        }
        mTBLWebViewManager.sendStoryStepEvents(events);
    }

    /**
     * This should be called when this object is assigned to a placement.
     *
     * @param placement - placement name
     */
    public void setPlacement(String placement) {
        // An empty or null name keeps the previous placement, so a placement can be replaced but
        // never cleared.
        if (!TextUtils.isEmpty(placement)) {
            this.mPlacement = placement;
        }
    }

    /**
     * The argument is only a default; a keep-view-id value in config for the current placement
     * wins.
     */
    void setShouldKeepViewId(boolean shouldKeepViewId) {
        this.mShouldKeepViewId = this.mTBLConfigManager.getConfigValue(this.mPlacement, TBLPropertyResolver.resolve(TBLExtraProperty.KEEP_VIEW_ID), shouldKeepViewId);
    }

    /**
     * Use this method to set the <code>TBLWebListener</code> callback of the <code>TBLWebUnit</code>.
     *
     * @param tblWebListener - listener to be triggered
     */
    public void setTBLWebListener(TBLWebListener tblWebListener) {
        mTBLWebListener = tblWebListener;
    }

    /**
     * An empty tag is rejected before the manager is checked.
     */
    public void setTag(TBLWebViewManager webViewManager, String tag) {
        if (TextUtils.isEmpty(tag)) {
            TBLLogger.e(TAG, "setTag: was set with empty tag");
            return;
        }

        if (webViewManager != null) {
            webViewManager.setTag(tag);
        } else {
            TBLLogger.e(TAG, "webViewManager is null, setTag: WebView is not registered", new Exception());
        }
    }

    /**
     * Use this method to set both known and unknown extra properties to TaboolaSDK
     *
     * @param extraProperties - {@link TBLExtraProperty}
     * @return this unit
     */
    public TBLWebUnit setUnitExtraProperties(@NonNull Map<String, String> extraProperties) {
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(mPlacement)) {
            if (mTBLWebListener != null && !mIsCalledFromClassicInit) {
                mTBLWebListener.onRenderFailed("", "INTERNAL_1");
            }
            return this;
        }
        Map<String, String> globalExtraProperty = new HashMap<>();
        for (String key : extraProperties.keySet()) {
            String value = extraProperties.get(key);
            // Keys that match none of the handled cases fall to default and are kept in the
            // unrecognized map.
            switch (TBLExtraProperty.getExtraProperty(key)) {
                case DETAILED_ERROR_CODES: {
                    mSendDetailedErrorCodes = mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                    globalExtraProperty.put(key, String.valueOf(mSendDetailedErrorCodes));
                    break;
                }
                case AUTO_COLLAPSE_ON_ERROR: {
                    mShouldAutoCollapseOnError = mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                    globalExtraProperty.put(key, String.valueOf(mShouldAutoCollapseOnError));
                    break;
                }
                case FEATURE_ALLOW_NON_ORGANIC_CLICK_OVERRIDE: {
                    boolean isShouldAllowNonOrganicClick = mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                    mTBLOnClickHelper.setShouldAllowNonOrganicClickOverride(isShouldAllowNonOrganicClick);
                    mTBLConfigManager.set(key, value);
                    globalExtraProperty.put(key, String.valueOf(isShouldAllowNonOrganicClick));
                    break;
                }

                case FEATURE_FORCE_CLICK_ON_APP: {
                    String forceClickOnPackage = mTBLConfigManager.getConfigValue(key, value);
                    mTBLOnClickHelper.setForceClickOnPackage(forceClickOnPackage);
                    mTBLConfigManager.set(key, value);
                    break;
                }
                case VISIBLE_CHECK_HIDDEN_WIDGET: {
                    mCheckHiddenWidget = mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                    setValueToConfigAndGlobalExtraProperty(globalExtraProperty, key, String.valueOf(mCheckHiddenWidget));
                    break;
                }
                case DISABLE_LOCATION_COLLECTION: {
                    mDisableLocationInformation = mTBLConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                    mTBLConfigManager.set(key, value);
                    globalExtraProperty.put(key, String.valueOf(mDisableLocationInformation));
                    break;
                }
                default: {
                    TBLLogger.e(TAG, "setUnitExtraProperties got unrecognized property. key = " + key);
                    this.mUnrecognizedExtraProperties.put(key, value);
                }
            }
        }

        // Both maps are sent under the unit's current placement. The unrecognized map holds every
        // unknown key seen so far, not only the ones from this call.
        setUnitExtraProperties(globalExtraProperty, this.mPlacement);
        setUnitExtraProperties(this.mUnrecognizedExtraProperties, this.mPlacement);

        return this;
    }

    /**
     * Use this method to set the user id value as an extra property, without a placement.
     * This doesn't refresh the content.
     *
     * @param userId (nonNull)
     * @return this object.
     */
    public Object setUserId(final String userId) {
        // An empty or null id is ignored. Otherwise the id goes through the two-argument overload
        // with a null placement, so the kill-switch and manager checks still apply.
        if (!TextUtils.isEmpty(userId)) {
            final HashMap<String, String> extraProperties = new HashMap<>(1);
            extraProperties.put("unified_id", userId);
            setUnitExtraProperties(extraProperties, null);
        }
        return this;
    }

    /**
     * a view id; longer than 18 characters is rejected, empty uses the current time.
     *
     * @param viewId - a view id
     */
    public void setViewId(String viewId) {
        // A length of 18 is accepted and 19 is rejected, keeping the previous id. Null or empty is
        // replaced by the millisecond clock written as decimal text.
        if (viewId != null && viewId.length() > 18) {
            TBLLogger.e(TAG, "Please set a shorter than 18 characters viewId.");
            return;
        }
        this.mViewId = TextUtils.isEmpty(viewId) ? Long.toString(System.currentTimeMillis()) : viewId;
    }

    /**
     * Replaces the manager created in the constructor. The old one is not cleared here.
     */
    void setWebViewManager(TBLWebViewManager webViewManager) {
        this.mTBLWebViewManager = webViewManager;
    }

    /**
     * Under the kill switch a missing manager is expected, so it is not logged.
     */
    public void showProgressBar() {
        if (mTBLWebViewManager != null) {
            mTBLWebViewManager.showProgressBar();
        } else if (!Taboola.getTaboolaImpl().isKillSwitchEnabled(mPlacement)) {
            TBLLogger.e(TAG, "showProgressBar: WebView is not registered",new Exception());
        }
    }

    public void updateContent() {
        if (this.mTBLWebViewManager != null) {
            // mViewId may still be null here if setViewId was never called.
            this.mTBLWebViewManager.updateContent(this.mViewId);
        } else {
            TBLLogger.e(TAG, "updateContent : webView not found!");
        }
    }

    public void updatePassedAction(int actionType, String actionData) {
        if (this.mTBLWebViewManager != null) {
            // Unlike reportUserAction, a missing manager is logged here without an exception.
            this.mTBLWebViewManager.updatePassedAction(actionType, actionData);
        } else {
            TBLLogger.e(TAG, "updateAction : webView not found!");
        }
    }

    /**
     * Internal callers pass true to bypass the keep-view-id gate; public refresh() passes false.
     */
    void refresh(boolean internalCall) {
        if (internalCall || this.mShouldKeepViewId) {
            updateContent();
        } else {
            TBLLogger.e(TAG, "KeepViewId is false, please use TBLWebPage.refresh().");
        }
    }

    public TBLWebUnit setTag(String tag) {
        // Returns this for chaining, even when the tag was rejected or the manager was null.
        setTag(this.mTBLWebViewManager, tag);
        return this;
    }

    /**
     * Rewrites the caller's map in place: each value is replaced by the config value for the given
     * placement, with the passed value as the default, then stored back under that placement. For
     * example, {"a":"1"} with "a"="2" in config becomes {"a":"2"} before the whole map is sent.
     * Without a manager, nothing is resolved, stored or sent.
     */
    public TBLWebUnit setUnitExtraProperties(@NonNull Map<String, String> extraProperties, String placement) {
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(mPlacement)) {
            if (this.mTBLWebListener != null && !mIsCalledFromClassicInit) {
                this.mTBLWebListener.onRenderFailed("", "INTERNAL_1");
            }
            return this;
        }
        if (this.mTBLWebViewManager != null) {
            for (Map.Entry<String, String> entry : extraProperties.entrySet()) {
                entry.setValue(this.mTBLConfigManager.getConfigValue(placement, entry.getKey(), entry.getValue()));
                this.mTBLConfigManager.set(placement, entry.getKey(), entry.getValue());
            }
            this.mTBLWebViewManager.setExtraProperties(extraProperties);
        } else {
            TBLLogger.e(TAG, "setExtraProperties: WebView is not registered");
        }
        return this;
    }

}
