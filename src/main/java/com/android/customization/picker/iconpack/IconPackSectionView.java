package com.android.customization.picker.iconpack;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** The picker's icon pack section: the tabs of the pack groups over the pager of their packs. */
public final class IconPackSectionView extends SectionView {
    public IconPackSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
