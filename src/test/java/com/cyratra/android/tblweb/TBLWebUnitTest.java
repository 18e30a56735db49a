package com.cyratra.android.tblweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.listeners.TBLWebListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TBLWebUnitTest {
    @Test
    public void passesThePageEventsToItsListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WebView webView = new WebView(activity);
        webView.loadDataWithBaseURL("https://news.invalid/", "<html><body>Article</body></html>", "text/html", "utf-8", null);
        List<String> events = new ArrayList<>();
        TBLWebListener listener = new TBLWebListener() {
            @Override
            public void onRenderSuccessful(String message, int unitHeight) {
                events.add("rendered " + unitHeight);
            }

            @Override
            public void onRenderFailed(String errorMessage, String errorCode) {
                events.add("failed " + errorCode);
            }
        };
        TBLConfigManager config = new TBLConfigManager();
        config.set("allowNonOrganicClickOverride", "true");
        TBLWebUnit unit = new TBLWebUnit(webView, new TBLWebFetchManager(), new TBLNetworkManager(), config,
                new TBLAdvertisingIdInfo(), new TBLMonitorHelper(), listener, false);

        TBLWebViewManager.Bridge page = (TBLWebViewManager.Bridge) Shadows.shadowOf(webView)
                .getJavascriptInterface(TBLWebUnit.INJECTED_OBJECT_NAME);
        page.sdkInitData("{\"placements\":[{\"config_placement\":\"Below Article\"}]}");
        page.onRenderSuccessful("Below Article", 640);
        ShadowLooper.idleMainLooper();
        assertTrue(config.getConfigValue("Below Article", "allowNonOrganicClickOverride", false));

        List<Integer> results = new ArrayList<>();
        unit.managedFetch(results::add);
        unit.fetchContent();   // a fetch is pending: not asked again
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("rendered 640", "failed NO_ITEMS"), events);
        assertEquals(List.of(1), results);
    }
}
