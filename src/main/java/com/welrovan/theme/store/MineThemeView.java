package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import launcher.pie.launcher.R;

import unnamed.DispatchReceiver;
import unnamed.MatrixUtils;
import unnamed.ThemeAdapter2;
import unnamed.ThemeProvider;
import unnamed.ThemeStore;

/**
 * The "mine" tab's theme page: the built-in theme and the themes downloaded into the theme
 * folder; choosing one applies it.
 */
public class MineThemeView extends TabView {
    /** The listed themes (ThemeInfo2) the theme broadcasts (DispatchReceiver type 14) act on. */
    public ArrayList themeList = new ArrayList();
    /** The themes that come with the app (ThemeInfo2), listed before the online ones. */
    public final ArrayList builtInThemes = new ArrayList();
    /** Theme package to its index in themeList. */
    public HashMap themePositions = new HashMap();
    public String currentThemePkg;
    public ProgressDialog progressDialog;
    public ThemeAdapter2 adapter;
    /** Set while a theme's wallpaper is being loaded before the theme itself is applied. */
    public boolean wallpaperApplying;
    /** Guards the theme list while the online config is read into it. */
    public final Object mLock = new Object();
    /** Read by the config loader before it builds the list; 0 (no state kept). */
    public static int sState;
    private DispatchReceiver mThemeReceiver;
    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mThemeReceiver == null) {
            // A theme uninstalled or applied (DispatchReceiver type 14) changes the list.
            IntentFilter filter = new IntentFilter("uninstall_theme");
            filter.addAction(getContext().getPackageName() + ".ACTION_APPLY_THEME");
            mThemeReceiver = new DispatchReceiver(14, this);
            MatrixUtils.registerReceiver(getContext(), mThemeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mThemeReceiver != null) {
            getContext().unregisterReceiver(mThemeReceiver);
            mThemeReceiver = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onCreate() {
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        labels.add(getContext().getString(R.string.theme_default_name));
        keys.add(ThemeStore.DEFAULT_THEME);
        for (File theme : ThemeProvider.getLocalThemes()) {
            labels.add(theme.getName());
            keys.add(ThemeStore.ZIP_THEME_PREFIX + theme.getName());
        }
        showList(labels, keys);
    }

    @Override
    public void onChoose(String key) {
        ThemeStore.applyTheme(getContext(), key);
        Intent intent = new Intent(getContext().getPackageName() + ".ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", key);
        intent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(intent);
        update();
    }

    /** Shows the themes again, with the current selection. */
    public void refreshThemes() {
        onCreate();
    }

    /** The applied theme has no wallpaper file: the applying ends with the current wallpaper. */
    public void onWallpaperMissing() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        update();
    }
}
