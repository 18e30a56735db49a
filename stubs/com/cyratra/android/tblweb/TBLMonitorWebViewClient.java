// Stand-in for com.cyratra.android.tblweb.TBLMonitorWebViewClient (news SDK, not served here): the
// monitor's WebViewClient; as the monitor is never on, a plain client.
package com.cyratra.android.tblweb;

import android.webkit.WebViewClient;

import com.cyratra.android.global_components.monitor.TBLMonitorHelper;

public class TBLMonitorWebViewClient extends WebViewClient {
    public TBLMonitorWebViewClient(TBLMonitorHelper monitorHelper) {
    }
}
