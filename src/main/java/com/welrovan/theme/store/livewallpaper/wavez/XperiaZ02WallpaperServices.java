/*
 * Draws the second wave wallpaper, reading its picture path from "xperiaz02_wallpaper_path" and
 * painting the waves green.
 */
package com.welrovan.theme.store.livewallpaper.wavez;

import android.graphics.Color;

/** The second wave live wallpaper (see XperiaZ01WallpaperServices). */
public class XperiaZ02WallpaperServices extends XperiaZ01WallpaperServices {
    @Override
    protected String pathKey() {
        return "xperiaz02_wallpaper_path";
    }

    @Override
    protected int waveColor() {
        return Color.rgb(76, 175, 80);
    }
}
