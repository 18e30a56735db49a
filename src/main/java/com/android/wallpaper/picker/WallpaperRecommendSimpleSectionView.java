package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/** The recommended wallpapers section in its plain form: a title over a row of wallpapers. */
public final class WallpaperRecommendSimpleSectionView extends SectionView {
    public WallpaperRecommendSimpleSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
