package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.ThemeProvider;
import unnamed.ThemeStore;

/**
 * The "mine" tab's theme page: the built-in theme and the themes downloaded into the theme
 * folder; choosing one applies it.
 */
public class MineThemeView extends TabView {
    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        update();
    }
}
