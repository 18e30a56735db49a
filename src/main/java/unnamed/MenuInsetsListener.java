package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.android.wallpaper.picker.CustomizationPickerFragment;

/** Keeps the picker's own menu row (shown without an action bar) below the status bar. */
public final class MenuInsetsListener implements View.OnApplyWindowInsetsListener {
    public final CustomizationPickerFragment fragment;

    public MenuInsetsListener(CustomizationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
