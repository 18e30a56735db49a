package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.android.customization.model.color.ColorOptionsProvider;
import com.android.customization.model.color.ColorSectionController;

import launcher.pie.launcher.R;

/** The wallpaper-adaptive section without icon packs: the colour sets of the interval table. */
public final class AdaptiveColorSection extends ColorSectionController {
    public AdaptiveColorSection(Context context, LifecycleOwner lifecycleOwner, ViewModelHolder viewModelHolder) {
        super(context, null, viewModelHolder, lifecycleOwner, null);
    }

    @Override
    protected void loadOptions(ColorOptionsProvider provider, Context context) {
        provider.loadIntervalOptions();
    }

    @Override
    protected String title(Context context) {
        return context.getString(R.string.adaptive_color_section_title);
    }
}
