package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** View helpers for window insets. */
public final class ViewCompatHelper {
    /**
     * Hands the insets dispatched to the view to the listener as a WindowInsetsBox; the listener's result goes
     * on to the children. A null listener clears it.
     */
    public static void setOnApplyWindowInsetsListener(View view, final InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsetsBox result = listener.onApplyWindowInsets(v, WindowInsetsBox.fromWindowInsets(v, insets));
            WindowInsets out = result == null ? null : result.toWindowInsets();
            return out != null ? out : insets;
        });
    }
}
