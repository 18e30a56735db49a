package unnamed;

import android.content.Context;
import android.util.TypedValue;

import launcher.pie.launcher.R;

/**
 * Tells whether a context's theme is a Material one, i.e. names its own alert dialog theme.
 */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static boolean isMaterialTheme(Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, value, true);
    }
}
