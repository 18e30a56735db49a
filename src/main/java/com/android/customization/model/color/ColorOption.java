package com.android.customization.model.color;

import android.content.Context;
import android.view.View;

import java.util.Map;

import launcher.pie.launcher.R;

import unnamed.ColorScheme;
import unnamed.PaletteStyle;

/**
 * A colour choice in the picker: the theme overlay packages it sets, by category, its palette
 * style and the light and dark schemes built for it.
 */
public abstract class ColorOption {
    public final String mTitle;
    public final Map<String, String> mPackagesByCategory;
    public final boolean mIsDefault;
    public final PaletteStyle mStyle;
    public final int mIndex;
    /** The swatches of the option's tile, in the order its colours fill them. */
    public final int[] mPreviewColorIds = {R.id.color_preview_0, R.id.color_preview_1,
            R.id.color_preview_2, R.id.color_preview_3};
    public ColorScheme mLightColorScheme;
    public ColorScheme mDarkColorScheme;

    protected ColorOption(String title, Map<String, String> packagesByCategory, boolean isDefault,
            PaletteStyle style, int index) {
        mTitle = title;
        mPackagesByCategory = packagesByCategory;
        mIsDefault = isDefault;
        mStyle = style;
        mIndex = index;
    }

    /** Paints the option's colours into its tile. */
    public abstract void bindThumbnailTile(View view);

    public abstract int getLayoutResId();

    /** Where the colours come from: "preset", a wallpaper, or the user's own. */
    public abstract String getSource();

    public String getContentDescription(Context context) {
        return mTitle;
    }

    /** The colours the option's tile previews, for options that keep them apart. */
    public unnamed.ColorPreviewInfo getPreviewInfo() {
        return null;
    }
}
