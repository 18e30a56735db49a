package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** View calls of API 23: the root window insets, null while the view is not attached. */
public final class ViewApi23 {
    private ViewApi23() {
    }

    public static WindowInsetsBox getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        return WindowInsetsBox.fromWindowInsets(view, insets);
    }
}
