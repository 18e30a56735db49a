package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Keeps the picker's sections clear of the navigation bar: bottom padding = the bottom inset. */
public final class SectionInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
