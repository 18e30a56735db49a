package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helpers.
 */
public final class ToastHelper2 {
    private ToastHelper2() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
