package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ThemeProvider;

/**
 * The store's page of the latest wallpapers.
 */
public class WallpaperLatestView extends FrameLayout {
    /** Whether the online wallpaper list is shown. */
    public static boolean isOnline;

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lists the pictures of the stored wallpaper config again; isOnline tells whether it has any. A
     * screen that asked for a wallpaper (the customization picker) gets the one tapped back
     * ("extra_wallpaper_download_url").
     */
    public void update() {
        ArrayList<String> urls = ThemeProvider.loadWallpaperUrls();
        ArrayList<String> names = new ArrayList<>();
        for (String url : urls) {
            names.add(Uri.parse(url).getLastPathSegment());
        }
        isOnline = !names.isEmpty();
        removeAllViews();
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Activity activity = (Activity) getContext();
            if (activity.getCallingActivity() != null) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_wallpaper_download_url", urls.get(position)));
                activity.finish();
            }
        });
        addView(list);
    }
}
