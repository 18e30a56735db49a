/*
 * Full-screen activity that shows one WebView and loads the URL passed in the "url" intent extra.
 * onCreate configures the page for JavaScript, DOM storage, the database, file access and no
 * caching. Pressing back pauses the page and asks for confirmation in a dialog that cannot be
 * cancelled. onDestroy tears the WebView down and then passes the same URL to H5GameUtils.load.
 */
package com.elmetra.ext;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import launcher.pie.launcher.R;
import launcher.pie.launcher.util.OsUtil;

import unnamed.BooleanFlags;
import unnamed.DialogClickListener;
import unnamed.DismissListener;
import unnamed.H5GameUtils;
import unnamed.H5WebChromeClient;
import unnamed.H5WebViewClient;
import unnamed.MaterialAlertDialogBuilder;
import unnamed.TagMaps;
import unnamed.TypeSwitchHelper;
import unnamed.ViewCompatHelper;

@SuppressLint("Registered")
public class H5GameBrowser extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public WebView webView;
    public WebSettings webSettings;

    public boolean afterReady = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags and the insets listener are set before setContentView, so the layout
        // starts out full screen.
        BooleanFlags.applyFullscreenFlags(getWindow());
        BooleanFlags.applyLayoutFlags(getWindow());
        TypeSwitchHelper insetsListener = new TypeSwitchHelper(19);
        WeakHashMap tags = TagMaps.tags;
        ViewCompatHelper.setOnApplyWindowInsetsListener(getWindow().getDecorView(), insetsListener);
        setContentView(R.layout.lib_h5game_sdk_browser_main_layout);
        // game_context must be a WebView in lib_h5game_sdk_browser_main_layout; the settings below
        // are applied before any page loads.
        webView = findViewById(R.id.game_context);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // 支持DOM存储API
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // https网页只加载http图片等资源，不加载http脚本
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setDisplayZoomControls(false);// 不支持缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setDomStorageEnabled(true); // 大数据缓存 localStorage 等
        webSettings.setDatabaseEnabled(true); // H5数据本地DB
        // 隐藏滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webView.setWebViewClient(new H5WebViewClient());
        webView.setWebChromeClient(new H5WebChromeClient(this));
        Intent intent=getIntent();
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so nothing loads in that case.
        String url=intent.getStringExtra("url");
        // 启动
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onDestroy() {
        // webView is set to null at the end of this block, so a repeated call skips the teardown.
        if(webView!=null){
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            // Loading an empty document replaces the current page before the view is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // The URL is read again from the launching intent rather than from the page, so it is
            // the one the activity started with.
            final String url=getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                H5GameUtils.load(this, url);
            }
            webView=null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page is paused as soon as back is pressed, before the dialog appears.
            webView.onPause();
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(webView.getContext(), OsUtil.getMaterialDialogTheme(webView.getContext()));
            builder.setTitleRes(R.string.exit_h5_game_msg);
            builder.setButtonResource(android.R.string.yes,new DialogClickListener(this,3));
            builder.setNeutralButtonLabel(getString(android.R.string.cancel),new DialogClickListener(this,4));
            builder.params.onDismissListener=new DismissListener(0,this);
            // With cancelable false, the dialog closes only through its buttons.
            builder.params.cancelable=false;
            builder.create().show();
            // Because super is not called, the activity's default back handling never starts for
            // this key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /** The game page's callback and the name it was registered under. */
    public unnamed.GameCallback gameCallback;
    public String callbackName;
}
