/*
 * Drives the icon back section: createView loads the options off the main thread and posts them
 * back for display. select either previews a newly picked back through optionManager or, when the
 * current back is tapped again, opens its edit sheet. The option field tracks the current back and
 * has to stay in step with selectedOptions for the tap-again check to work.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.android.customization.model.iconback.IconBackOption;
import com.android.wallpaper.picker.CustomizationPickerFragment;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * The icon back section: the icon backs the launcher holds (read from its customization provider),
 * one picked at a time; picking the picked one again opens the edit sheet for its place and size,
 * and each edit is previewed at once.
 */
public final class PickerState extends PickerSection {
    public int displayRows;
    public IconStyleManager optionManager;
    public ViewModelHolder themeViewModel;
    public IconMarkViewModel iconMarkViewModel;
    public LifecycleOwner lifecycleOwner;
    public OptionsCallback optionListener;
    /** The icon back being edited. */
    public IconBackOption option;
    public boolean hasIconPack;
    public int currentSection;

    /** Previews the edited icon back on the launcher. */
    public static void refresh(PickerState state) {
        // With no manager or no pick there is nothing to preview, so the call is skipped.
        if (state.optionManager != null && !state.selectedOptions.isEmpty()) {
            state.optionManager.isPreview = true;
            state.optionManager.apply(state.selectedOptions, null);
        }
    }

    @Override
    protected String title(Context context) {
        return context.getString(R.string.icon_back_section_title);
    }

    @Override
    protected String label(Object option) {
        return ((IconBackOption) option).backTitle;
    }

    @Override
    public com.android.wallpaper.picker.SectionView createView(Context context) {
        com.android.wallpaper.picker.SectionView sectionView = super.createView(context);
        final Handler main = new Handler(Looper.getMainLooper());
        // The provider read and the parse run on the shared executor; the results are touched only
        // inside the posted block on the main thread, because showOptions rebuilds views.
        IconLoadTask.EXECUTOR.submit(() -> {
            String json = optionManager != null ? optionManager.provider.get("icon_back_name") : null;
            final ArrayList loaded = json != null ? IconOptionsParser.parseIconBackOptions(json) : new ArrayList();
            main.post(() -> {
                options = loaded;
                hasIconPack = !loaded.isEmpty();
                // The first loaded back becomes the pick only when nothing is picked yet, and
                // option is set with it so both stay in step.
                if (!loaded.isEmpty() && selectedOptions.isEmpty()) {
                    selectedOptions.add(loaded.get(0));
                    option = (IconBackOption) loaded.get(0);
                }
                showOptions();
            });
        });
        return sectionView;
    }

    @Override
    public void select(Object picked) {
        // Tapping the current back opens the edit sheet instead of reselecting it; without an
        // AppCompatActivity or a listener it falls through to a normal select.
        if (picked == option && activity instanceof AppCompatActivity && optionListener != null) {
            CustomizationPickerFragment.showIconEditSheet(((AppCompatActivity) activity).getSupportFragmentManager(), 0, optionListener);
            return;
        }
        option = (IconBackOption) picked;
        super.select(picked);
        refresh(this);
    }
}
