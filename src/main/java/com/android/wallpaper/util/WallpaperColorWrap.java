package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wallpaper's colours as the picker keeps them: the main colours, their ARGB values and the
 * pixel count of each colour the wallpaper holds.
 */
public final class WallpaperColorWrap {
    /** The home and lock wallpapers' colours, as last read. */
    public static WallpaperColorWrap primaryWrap;
    public static WallpaperColorWrap secondaryWrap;
    /** The colours kept after the picker's view goes, for the next one. */
    public static WallpaperColorWrap tmpWallpaperColors;

    public final WallpaperColors wallpaperColors;
    public final List<Color> colors = new ArrayList<>();
    public final List<Integer> colorInts = new ArrayList<>();
    /** ARGB colour to its pixel count. */
    public final Map<Integer, Integer> colorCounts = new HashMap<>();
    /** Colours set by hand, ARGB to weight; empty when the wallpaper's own colours stand. */
    public final Map<Integer, Integer> colorMap = new HashMap<>();

    public WallpaperColorWrap(WallpaperColors wallpaperColors) {
        this.wallpaperColors = wallpaperColors;
        if (wallpaperColors != null) {
            for (Color color : wallpaperColors.getMainColors()) {
                colors.add(color);
                colorInts.add(color.toArgb());
            }
            colorCounts.putAll(wallpaperColors.getAllColors());
        }
    }

    private int colorAt(int index) {
        return index < colorInts.size() ? colorInts.get(index) : 0;
    }

    /** 0 when the wallpaper has no such colour. */
    public int getPrimaryColor() {
        return colorAt(0);
    }

    public int getSecondaryColor() {
        return colorAt(1);
    }

    public int getTertiaryColor() {
        return colorAt(2);
    }
}
