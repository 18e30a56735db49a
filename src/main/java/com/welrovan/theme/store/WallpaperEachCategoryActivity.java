package com.welrovan.theme.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ThemeProvider;

/**
 * The wallpapers of one store category (intent extra "category" is the title), from the stored
 * wallpaper config. While the list is empty a loading dialog shows; after 10 s it is closed and,
 * if still nothing came, a time-out message is shown.
 */
public class WallpaperEachCategoryActivity extends Activity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;
    /** The category's loaded data; null until a list has been read. */
    public Object categoryData;
    public final ArrayList<String> wallpaperList = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();
    public BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("category");
        if (category != null) {
            setTitle(category);
        }
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        setContentView(list);
        refreshList();
        if (wallpaperList.isEmpty()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            handler.postDelayed(new unnamed.DispatchRunnable4(21, this), 10000L);
        }
    }

    /** Reads the wallpaper list of the category again. */
    public void refreshList() {
        wallpaperList.clear();
        wallpaperList.addAll(ThemeProvider.loadWallpaperUrls(getIntent().getStringExtra("category")));
        names.clear();
        for (String url : wallpaperList) {
            names.add(Uri.parse(url).getLastPathSegment());
        }
        categoryData = wallpaperList.isEmpty() ? null : wallpaperList;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
