package unnamed;

import android.view.View;

/**
 * Receives window insets dispatched to a view and returns the insets passed on to its children.
 */
public interface InsetsListener {
    WindowInsetsBox onApplyWindowInsets(View view, WindowInsetsBox insets);
}
