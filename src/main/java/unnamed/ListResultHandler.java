package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.android.customization.model.iconpack.IconPack2Option;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import launcher.pie.launcher.R;

/**
 * The 3D icon pack section: "Default" (the theme's own icons) and the icon packs installed on the
 * device (apps answering org.adw.launcher.THEMES / com.gau.go.launcherex.theme); the picked one is
 * in selectedPacks, at first the one the launcher uses.
 */
public final class ListResultHandler extends PickerSection {
    public final IconStyleManager manager;
    public final LazyProviders lazyProviders;
    public final ViewModelHolder viewModelHolder;
    public final ArrayList selectedPacks = selectedOptions;

    public ListResultHandler(IconStyleManager manager, LazyProviders lazyProviders, ViewModelHolder viewModelHolder) {
        this.manager = manager;
        this.lazyProviders = lazyProviders;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    protected String title(Context context) {
        return context.getString(R.string.icon_pack_section_title);
    }

    @Override
    protected String label(Object option) {
        return ((IconPack2Option) option).name;
    }

    @Override
    public com.android.wallpaper.picker.SectionView createView(Context context) {
        options.clear();
        options.add(new IconPack2Option("Default"));
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        for (String action : new String[]{"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"}) {
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(action), 0)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        for (String pkg : packages) {
            options.add(new IconPack2Option(pkg));
        }
        // The pack the launcher uses starts selected ("Default" when it uses none of these).
        String applied = context.getSharedPreferences(PreferenceStore.getPreferencesName(context), Context.MODE_PRIVATE)
                .getString("theme_icon_pack", "");
        selectedOptions.clear();
        selectedOptions.add(options.get(0));
        for (Object option : options) {
            if (((IconPack2Option) option).name.equals(applied)) {
                selectedOptions.set(0, option);
            }
        }
        return super.createView(context);
    }
}
