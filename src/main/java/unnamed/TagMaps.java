package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/** Per-view data kept aside of the views, and the view's own inset handling. */
public final class TagMaps {
    public static final WeakHashMap tags = new WeakHashMap();

    /** Lets the view apply the insets itself; returns what it leaves for its children. */
    public static WindowInsetsBox applyInsets(View view, WindowInsetsBox insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        WindowInsets out = view.onApplyWindowInsets(platform);
        return out.equals(platform) ? insets : WindowInsetsBox.fromWindowInsets(view, out);
    }
}
