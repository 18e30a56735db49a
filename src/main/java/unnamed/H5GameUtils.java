package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;

/** Preloads H5 game pages: one web view per game URL, kept in beans until a game screen takes it. */
public final class H5GameUtils {
    public static final HashMap beans = new HashMap();

    /** Loads the game page into a fresh web view for the URL's bean (made when missing). */
    @SuppressLint("SetJavaScriptEnabled")
    public static void load(Context context, String url) {
        H5GameBean bean = (H5GameBean) beans.get(url);
        if (bean == null) {
            bean = new H5GameBean();
            beans.put(url, bean);
        }
        WebView webView = new WebView(context.getApplicationContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new H5WebViewClient());
        webView.loadUrl(url);
        bean.view = webView;
    }
}
