package com.welrovan.theme.store;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeClickListener;
import unnamed.ThemeInfo2;
import unnamed.ThemeListAdapter;

/**
 * The theme store's screen for one theme category (intent extra "category"): the store's themes of
 * that category (loadedData, shown in themes through adapter); a tap opens a theme's download
 * screen. progressDialog and retryCount belong to a reload of the list.
 */
public class ThemeEachCategoryActivity extends Activity {
    public static int retryCount;
    public Dialog progressDialog;
    public Object loadedData;
    public ArrayList themes = new ArrayList();
    public BaseAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("category");
        setTitle(category);
        ArrayList<ThemeInfo2> inCategory = new ArrayList<>();
        for (ThemeInfo2 theme : ThemeLatestView.readThemes()) {
            if (theme.categories.contains(category)) {
                inCategory.add(theme);
            }
        }
        loadedData = inCategory;
        refreshThemes();
        adapter = new ThemeListAdapter(this, themes);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) ->
                new ThemeClickListener(adapter, (ThemeInfo2) themes.get(position), position).onClick(view));
        setContentView(grid);
    }

    /** Rebuilds the shown list from the loaded themes, e.g. after a theme was installed or removed. */
    public void refreshThemes() {
        themes.clear();
        if (loadedData instanceof List) {
            themes.addAll((List) loadedData);
        }
    }
}
