/*
 * Draws the third wave wallpaper, reading its picture path from "xperiaz03_wallpaper_path" and
 * painting the waves purple.
 */
package com.welrovan.theme.store.livewallpaper.wavez;

import android.graphics.Color;

/** The third wave live wallpaper (see XperiaZ01WallpaperServices). */
public class XperiaZ03WallpaperServices extends XperiaZ01WallpaperServices {
    @Override
    protected String pathKey() {
        return "xperiaz03_wallpaper_path";
    }

    @Override
    protected int waveColor() {
        return Color.rgb(156, 39, 176);
    }
}
