/*
 * Shows one page in a WebView, picked by an integer intent extra: the online help page by default,
 * or a bundled asset for about, privacy policy or terms. The WebViewClient drives the shared
 * state: a page start shows a lazily created spinner dialog, a page finish hides it, and both
 * refresh whether the back callback is enabled. That callback, registered with the back dispatcher
 * in onCreate, steps back through WebView history only while there is history; when it is
 * disabled, back presses go to the dispatcher's other handling. A load error switches the WebView
 * to cache-first loading and reloads the failed address.
 */
package launcher.pie.launcher.setting;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import launcher.pie.launcher.R;

import unnamed.BackPressedCallback;

public class HelpActivity extends BaseCompatActivity {

    /**
     * Null before onCreate and after onDestroy; the back callback and static helpers check for
     * that.
     */
    WebView mWebView = null;
    private ProgressDialog mProgressDialog;

    /**
     * Created disabled, so back presses leave the screen until a page with history has loaded;
     * updateBackButton toggles it.
     */
    private final BackPressedCallback mBackCallback = new BackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (mWebView != null && mWebView.canGoBack()) mWebView.goBack();
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView v, String url) {
            hideProgress(HelpActivity.this);
            updateBackButton(HelpActivity.this);
        }

        @Override
        public void onPageStarted(WebView v, String url, Bitmap favicon) {
            // The spinner appears only in the default cache mode, so the cache-first reload
            // started by onReceivedError runs without it.
            if (v.getSettings().getCacheMode() == WebSettings.LOAD_DEFAULT)
                showProgress(HelpActivity.this);

            updateBackButton(HelpActivity.this);
        }

        @Override
        public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
            // On a load error, retry once from the cache
            if (v.getSettings().getCacheMode() == WebSettings.LOAD_DEFAULT) {
                // The cache mode is not restored afterwards, so every later load in this WebView
                // is cache-first and a second error starts no further retry.
                v.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                v.loadUrl(failingUrl);
            }
            hideProgress(HelpActivity.this);
        }
    };

    /**
     * These static helpers take the activity explicitly and are called from the anonymous client;
     * hiding does nothing if the dialog was never created or is not showing.
     */
    public static void hideProgress(HelpActivity ctx){
        if (ctx.mProgressDialog != null && ctx.mProgressDialog.isShowing())
            ctx.mProgressDialog.dismiss();
    }

    public static void updateBackButton(HelpActivity ctx){
        ctx.mBackCallback.setEnabled(ctx.mWebView != null && ctx.mWebView.canGoBack());
    }

    public static void showProgress(HelpActivity ctx){
        // One dialog is created on first use and reused for every later page start; being
        // cancelable, it can be dismissed with back.
        if (ctx.mProgressDialog == null) {
            ctx.mProgressDialog = new ProgressDialog(ctx);
            ctx.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ctx.mProgressDialog.setMessage("loading…");
            ctx.mProgressDialog.setCancelable(true);
        }
        ctx.mProgressDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_view);
        mWebView = findViewById(R.id.webview);

        mWebView.setVisibility(View.VISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(mWebViewClient);
        getOnBackPressedDispatcher().addCallback(this, mBackCallback);

        // Action id 201, the online help page, is used when the extra is absent; ids other than
        // 201, 202, 205 and 206 leave url null and the title unchanged.
        int actionId = getIntent().getIntExtra("switch_webview_select", 201);
        String url = null;
        switch (actionId) {
            case 201:
                setTitle(R.string.pref_help_title);
                // Chinese locales get the Chinese help page; all others get the English one. The
                // setting "pref_help_base_url", when set, replaces the help server's address.
                String base = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("pref_help_base_url", "https://help.example/");
                if (TextUtils.equals(Locale.getDefault().getLanguage(), Locale.CHINESE.getLanguage()))
                    url = (base + "app/helpcn.php");
                else url = (base + "app/helpen.php");
                break;
            case 202:
                setTitle(R.string.about);
                url = "file:///android_asset/about.html";
                break;
            case 205:
                setTitle(R.string.pref_privacy_policy);
                url = "file:///android_asset/" + "privacy_laun_online.html";
                break;
            case 206:
                setTitle(R.string.pref_terms_of_service);
                url = "file:///android_asset/terms.html";
                break;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before the activity is torn down, and the WebView is destroyed
        // after super and set to null so the back callback and helpers see it gone.
        hideProgress(this);
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
