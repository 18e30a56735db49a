package unnamed;

import android.content.Context;

import launcher.pie.launcher.R;

/**
 * The launcher grid section: the grids the launcher's customization provider lists; picking one
 * makes it the launcher's grid. Shown only when the launcher has that provider.
 */
public final class IconPickerFragment extends PickerSection {
    public final IconStyleManager shapeManager;
    public final GridManager gridManager;
    public final ViewModelHolder viewModelHolder;
    /** Where the chosen icon mask is written (the launcher's customization provider). */
    public final IconMaskController controller;

    public IconPickerFragment(Context context, IconStyleManager shapeManager, GridManager gridManager, ViewModelHolder viewModelHolder) {
        this.activity = context;
        this.controller = new IconMaskController(new IconMaskProvider(context,
                new BillingCallbacks(ProviderClient.authorityOf(context))));
        this.shapeManager = shapeManager;
        this.gridManager = gridManager;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public boolean isAvailable(Context context) {
        return gridManager.isAvailable();
    }

    @Override
    protected String title(Context context) {
        return context.getString(R.string.grid_section_title);
    }

    @Override
    public com.android.wallpaper.picker.SectionView createView(Context context) {
        options.clear();
        options.addAll(gridManager.getOptions());
        String current = gridManager.getDefaultGrid();
        selectedOptions.clear();
        if (current != null && options.contains(current)) {
            selectedOptions.add(current);
        }
        return super.createView(context);
    }

    @Override
    protected void onSelected(Object option) {
        gridManager.apply((String) option);
    }

    /** Writes the first mask option (its scale just changed) to the launcher. */
    public static void refresh(IconPickerFragment fragment) {
        new DispatchRunnable6(19, fragment).run();
    }
}
