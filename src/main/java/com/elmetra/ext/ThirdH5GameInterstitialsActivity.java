/*
 * Shows an interstitial game page whose WebView is held in a bean in the static H5GameUtils.beans
 * map, keyed by URL. If the map already holds a bean with a view for the URL, that view is moved
 * into web_view_container. Otherwise a new empty bean is stored and H5GameUtils.load is called for
 * the URL. onDestroy tears down the bean's WebView and calls load again for the same URL.
 */
package com.elmetra.ext;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.WeakHashMap;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.BooleanFlags;
import unnamed.H5GameBean;
import unnamed.H5GameUtils;
import unnamed.TagMaps;
import unnamed.ThirdH5WebViewClient;
import unnamed.ThrowHelpers;
import unnamed.ViewCompatHelper;

public final class ThirdH5GameInterstitialsActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public H5GameBean bean;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_h5game_sdk_chaye_main_layout);
        // Sets a light grey window background, visible wherever the game view does not cover the
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
        findViewById(R.id.close).setOnClickListener(new ActionClickListener(19, this));
        BooleanFlags.applyFullscreenFlags(getWindow());
        BooleanFlags.applyLayoutFlags(getWindow());
        ThrowHelpers dr = new ThrowHelpers(4);
        WeakHashMap tags = TagMaps.tags;
        ViewCompatHelper.setOnApplyWindowInsetsListener(getWindow().getDecorView(), dr);
        Intent intent=getIntent();
        String url=intent.getStringExtra("url");
        // 启动
        if (!TextUtils.isEmpty(url)) {
            // Reuse a cached bean that already holds a view, otherwise create and load a new one
            HashMap beans = H5GameUtils.beans;
            H5GameBean found = null;
            // A cached bean counts only if it already has a view; a bean without one is replaced
            // by a fresh bean under the same key.
            if (beans.containsKey(url)) {
                H5GameBean existing = (H5GameBean) beans.get(url);
                if (existing != null && existing.view != null) {
                    found = (H5GameBean) beans.get(url);
                }
            }
            if (found == null) {
                found = new H5GameBean();
                beans.put(url, found);
                // The new bean's view may still be null after load returns, which is why the code
                // below checks for it before attaching.
                H5GameUtils.load(this, url);
            }
            bean = found;
            final View gameView = bean.view;
            if (gameView != null) {
                final ViewParent parent = gameView.getParent();
                // A View can have only one parent, and addView throws if it is still attached
                // elsewhere, so the view is detached first.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(gameView);
                }
                ViewGroup rootView = findViewById(R.id.web_view_container);
                rootView.addView(gameView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (bean.view != null) {
                // Replaces the cached view's client with one bound to this activity.
                bean.view.setWebViewClient(new ThirdH5WebViewClient(this));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first here, unlike H5GameBrowser, where it runs after the teardown.
        super.onDestroy();
        // Without a URL there is no game bean.
        WebView webView = bean == null ? null : bean.view;
        if(webView!=null){
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            // instanceof also rejects a null parent, so a view that was never attached is skipped.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            final String url=getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                // load is called again for the URL after the old view has been destroyed.
                H5GameUtils.load(this, url);
            }
        }
    }

}
