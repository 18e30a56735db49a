// Stand-in for com.cyratra.android.TBLWebView (the news SDK's WebView, not served here): a plain
// WebView that may belong to a classic unit.
package com.cyratra.android;

import android.content.Context;
import android.webkit.WebView;

public class TBLWebView extends WebView {
    private final TBLClassicUnit classicUnit;

    public TBLWebView(Context context, TBLClassicUnit classicUnit) {
        super(context);
        this.classicUnit = classicUnit;
    }

    public TBLClassicUnit getTBLClassicUnit() {
        return classicUnit;
    }
}
