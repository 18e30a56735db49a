package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import launcher.pie.launcher.R;
import unnamed.CollectionUtils2;

/**
 * Keeps the blurred copy of the current wallpaper that the home screen's blur view shows.
 */
public final class i_2 {
    /** The blurred wallpaper; null until a(Context) has made it, and again after blur is turned off. */
    public static Bitmap f;

    private i_2() {
    }

    /** Blurs the current wallpaper, drawn at a down-sampled size, into f. */
    public static void a(Context context) {
        Drawable wallpaper = WallpaperManager.getInstance(context).getDrawable();
        if (wallpaper == null || wallpaper.getIntrinsicWidth() <= 0 || wallpaper.getIntrinsicHeight() <= 0) {
            return;
        }
        int scale = context.getResources().getInteger(R.integer.blur_downSample_scale);
        Bitmap small = Bitmap.createBitmap(Math.max(1, wallpaper.getIntrinsicWidth() / scale),
                Math.max(1, wallpaper.getIntrinsicHeight() / scale), Bitmap.Config.ARGB_8888);
        wallpaper.setBounds(0, 0, small.getWidth(), small.getHeight());
        wallpaper.draw(new Canvas(small));
        f = CollectionUtils2.fastBlur(small, scale);
    }

    /** Turning blur off drops the blurred copy, so that it is made again from the wallpaper of that time. */
    public static void k(boolean enable) {
        if (!enable) {
            f = null;
        }
    }
}
