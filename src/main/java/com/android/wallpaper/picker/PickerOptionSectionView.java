package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/** The view of a picker option section: a title over a row of option tiles. */
public final class PickerOptionSectionView extends SectionView {
    public PickerOptionSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
