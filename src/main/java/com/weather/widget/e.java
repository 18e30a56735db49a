package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Pauses the GIF while the screen is off, and lets the view resume it when the screen comes on
 * and it is on screen.
 */
final class e extends BroadcastReceiver {
    private final GifView view;

    e(GifView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            view.onPreDraw();
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable instanceof GifDrawable && view.isPlaying) {
            ((GifDrawable) drawable).stop();
            view.isPlaying = false;
        }
    }
}
