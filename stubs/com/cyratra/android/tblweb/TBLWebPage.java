// Stand-in for com.cyratra.android.tblweb.TBLWebPage (the news SDK's page of web units, not served
// here): builds its units over their web views and runs their fetches through one fetch manager.
package com.cyratra.android.tblweb;

import android.webkit.WebView;

import com.cyratra.android.TBLWebView;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.listeners.TBLWebListener;

import java.util.ArrayList;
import java.util.List;

public class TBLWebPage {
    private final TBLWebFetchManager fetchManager = new TBLWebFetchManager();
    private final List<TBLWebUnit> units = new ArrayList<>();

    /** A unit over the web view; a classic unit's own web view marks it as made by the classic unit's init. */
    public TBLWebUnit build(WebView webView, TBLWebListener listener) {
        TBLWebUnit unit = new TBLWebUnit(webView, fetchManager, new TBLNetworkManager(), new TBLConfigManager(),
                new TBLAdvertisingIdInfo(), new TBLMonitorHelper(), listener, webView instanceof TBLWebView);
        units.add(unit);
        return unit;
    }

    /** Updates the content of every unit of the page. */
    public void refresh() {
        for (TBLWebUnit unit : units) {
            unit.refresh(true);
        }
    }
}
