package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The store's page of the latest wallpapers.
 */
public class WallpaperLatestView extends FrameLayout {
    /** Whether the online wallpaper list is shown. */
    public static boolean isOnline;

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
