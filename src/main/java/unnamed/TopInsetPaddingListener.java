/*
 * Window insets listener that sets the view's top padding to 12 dp, converted to pixels for the
 * fragment's display, when paddingEnabled is true, or to 0 otherwise, keeping the other three
 * paddings.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.WindowInsets;

import com.android.wallpaper.picker.CustomizationPickerFragment;

public final class TopInsetPaddingListener implements View.OnApplyWindowInsetsListener {
    public final boolean paddingEnabled;
    public final CustomizationPickerFragment fragment;

    public TopInsetPaddingListener(CustomizationPickerFragment fragment, boolean paddingEnabled) {
        this.paddingEnabled = paddingEnabled;
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        int paddingTop = 0;
        if (this.paddingEnabled) {
            Resources res = this.fragment.getResources();
            paddingTop = AdFlags.dpToPx(12.0f, res.getDisplayMetrics());
        }
        v.setPadding(v.getPaddingLeft(), paddingTop, v.getPaddingRight(), v.getPaddingBottom());
        // The system window insets are handed back as consumed, so they are not passed on as
        // unconsumed.
        return insets.consumeSystemWindowInsets();
    }
}
