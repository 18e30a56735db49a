package unnamed;

import android.content.Context;

import com.android.customization.model.color.ColorOptionsProvider;
import com.android.customization.model.color.ColorSectionController;

import launcher.pie.launcher.R;

/** The wallpaper-adaptive theme section (with icon packs): the preset colour sets. */
public final class AdaptiveThemeSection extends ColorSectionController {
    public AdaptiveThemeSection(Context context, LazyProviders lazyProviders, ViewModelHolder viewModelHolder) {
        super(context, lazyProviders, viewModelHolder, null, null);
    }

    @Override
    protected void loadOptions(ColorOptionsProvider provider, Context context) {
        provider.loadPresetOptions();
    }

    @Override
    protected String title(Context context) {
        return context.getString(R.string.adaptive_theme_section_title);
    }
}
