// Stand-in for com.cyratra.android.tblweb.TBLWebViewManager (news SDK, not served here): the bridge
// between a unit and its page. It injects the object the page's script calls and hands the page's
// events to the unit's listener on the main thread. There is no news server, so a fetch finds no
// items and is reported as a failed render.
package com.cyratra.android.tblweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.listeners.TBLWebListener;
import com.cyratra.android.tblweb.ml_events.MLEvent;
import com.cyratra.android.tblweb.ml_events.MLEventsManager;
import com.cyratra.android.tblweb.ml_events.StoryStepEvent;
import com.cyratra.android.utils.TBLOnClickHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps only the WebView and listener, and the constructor ignores every other argument.
 * registerWebView injects a Bridge, whose methods Android runs on a background thread; each one
 * posts the page's event to the main thread before calling the listener or the init-data
 * observers. fetchContent and updateContent never load anything: they post a render failure. The
 * other page-directed methods do nothing. onItemClick passes null as the listener's last argument.
 */
public class TBLWebViewManager {
    private final WebView webView;
    private final TBLWebListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TBLWebInitDataObserver> initDataObservers = new ArrayList<>();

    public TBLWebViewManager(TBLWebUnit unit, WebView webView, TBLNetworkManager networkManager, TBLOnClickHelper onClickHelper,
                             TBLAdvertisingIdInfo advertisingIdInfo, TBLConfigManager configManager, MLEventsManager abTestEvents,
                             MLEventsManager storyStepEvents, TBLMonitorHelper monitorHelper, TBLWebListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    public void registerWebView() {
        webView.addJavascriptInterface(new Bridge(), TBLWebUnit.INJECTED_OBJECT_NAME);
    }

    public void clear() {
        webView.removeJavascriptInterface(TBLWebUnit.INJECTED_OBJECT_NAME);
        initDataObservers.clear();
    }

    public void addJsInitDataObserver(TBLWebInitDataObserver observer) {
        initDataObservers.add(observer);
    }

    public void fetchContent() {
        mainHandler.post(() -> listener.onRenderFailed("No items to show", "NO_ITEMS"));
    }

    public void updateContent(String viewId) {
        fetchContent();
    }

    /** The page has no news script to read them. */
    public void setExtraProperties(Map<String, String> properties) {
    }

    public void setTag(String tag) {
    }

    public void notifyUpdateHeight() {
    }

    public void reportUserAction(int actionType, String actionData) {
    }

    public void updatePassedAction(int actionType, String actionData) {
    }

    public void scrollToTop() {
    }

    public void showProgressBar() {
    }

    public void sendABTestEvents(MLEvent... events) {
    }

    public void sendStoryStepEvents(StoryStepEvent... events) {
    }

    /** The object the page's script calls as window.taboolaNative. */
    public final class Bridge {
        @JavascriptInterface
        public void sdkInitData(String data) {
            mainHandler.post(() -> {
                for (TBLWebInitDataObserver observer : new ArrayList<>(initDataObservers)) {
                    observer.onData(data);
                }
            });
        }

        @JavascriptInterface
        public void onRenderSuccessful(String placement, int height) {
            mainHandler.post(() -> listener.onRenderSuccessful(placement, height));
        }

        @JavascriptInterface
        public void onRenderFailed(String placement, String errorCode) {
            mainHandler.post(() -> listener.onRenderFailed(placement, errorCode));
        }

        @JavascriptInterface
        public void onResize(String placement, int height) {
            mainHandler.post(() -> listener.onResize(placement, height));
        }

        @JavascriptInterface
        public void onItemClick(String placement, String itemId, String clickUrl, boolean isOrganic) {
            mainHandler.post(() -> listener.onItemClick(placement, itemId, clickUrl, isOrganic, null));
        }

        @JavascriptInterface
        public void onEvent(int eventType, String message) {
            mainHandler.post(() -> listener.onEvent(eventType, message));
        }
    }
}
