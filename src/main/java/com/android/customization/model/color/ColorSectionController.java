package com.android.customization.model.color;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.LazyProviders;
import unnamed.PickerSection;
import unnamed.ViewModelHolder;

/**
 * The icon colour section: the colour sets ColorOptionsProvider builds from the wallpaper's
 * colours, each shown as its swatch tile; the picked one is in selectedOptions.
 */
public class ColorSectionController extends PickerSection {
    public final LazyProviders lazyProviders;
    public final ViewModelHolder viewModelHolder;
    public final LifecycleOwner lifecycleOwner;
    public final Bundle savedState;
    public ColorOptionsProvider provider;

    public ColorSectionController(Context context, LazyProviders lazyProviders, ViewModelHolder viewModelHolder, LifecycleOwner lifecycleOwner, Bundle savedState) {
        this.activity = context;
        this.lazyProviders = lazyProviders;
        this.viewModelHolder = viewModelHolder;
        this.lifecycleOwner = lifecycleOwner;
        this.savedState = savedState;
    }

    /** The colours of the wallpaper: those kept from the last picker screen, else the system's. */
    protected static WallpaperColorWrap wallpaperColors(Context context) {
        if (WallpaperColorWrap.tmpWallpaperColors != null) {
            return WallpaperColorWrap.tmpWallpaperColors;
        }
        WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        // kept as the home wallpaper's colours, where the palette code looks up their pixel counts
        return colors != null ? WallpaperColorWrap.primaryWrap = new WallpaperColorWrap(colors) : null;
    }

    /** Fills the provider's options: the wallpaper-adaptive sets, led by the wallpaper's seed colours in the palette styles. */
    protected void loadOptions(ColorOptionsProvider provider, Context context) {
        provider.loadWallpaperOptions(wallpaperColors(context));
        ColorOptionsProvider.populateOptions(provider, wallpaperColors(context), null);
    }

    @Override
    protected String title(Context context) {
        return context.getString(R.string.color_section_title);
    }

    @Override
    protected String label(Object option) {
        return ((ColorOption) option).mTitle;
    }

    @Override
    protected View tile(Context context, Object option, ViewGroup parent) {
        ColorOption colorOption = (ColorOption) option;
        View tile = LayoutInflater.from(context).inflate(colorOption.getLayoutResId(), parent, false);
        colorOption.bindThumbnailTile(tile);
        tile.setContentDescription(colorOption.getContentDescription(context));
        return tile;
    }

    @Override
    public com.android.wallpaper.picker.SectionView createView(Context context) {
        if (provider == null) {
            provider = new ColorOptionsProvider(context.getApplicationContext(), context.getPackageName());
        }
        loadOptions(provider, context);
        options = provider.colorOptions != null ? new ArrayList(provider.colorOptions) : new ArrayList();
        int saved = savedState != null ? savedState.getInt(getClass().getName(), -1) : -1;
        selectedOptions.clear();
        if (saved >= 0 && saved < options.size()) {
            selectedOptions.add(options.get(saved));
        }
        return super.createView(context);
    }
}
