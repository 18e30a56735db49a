package com.welrovan.theme.store.livewallpaper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import unnamed.BitmapUtils;
import unnamed.ObjectHolder;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperTask;

/**
 * The store's live wallpaper tab: a grid of the online live, water ripple and video wallpapers,
 * loaded (WallpaperTask mode 0) when the tab is first attached.
 */
public class LiveWallpaperTabView extends FrameLayout {
    public ArrayList wallpapers;
    public WallpaperAdapter adapter;
    public final RecyclerView recyclerView;

    public LiveWallpaperTabView(Context context) {
        this(context, null);
    }

    public LiveWallpaperTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The items' download folders are under the store folder that init sets.
        BitmapUtils.init(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.theme_grid_columns_online)));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter == null) {
            WallpaperTask task = new WallpaperTask(0);
            task.target = new ObjectHolder(0, this);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
