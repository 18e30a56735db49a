package unnamed;

import android.content.Context;

import com.galnerel.edit.studio.MainActivity;

/**
 * Helpers of the icon studio's editors.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** A setting of the edited icon pack changed: the studio redraws its preview (at most every 100 ms). */
    public static void notifySettingChanged(Context context) {
        // An editor sheet's views have the sheet dialog's themed context around the studio.
        while (!(context instanceof MainActivity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof MainActivity) {
            ((MainActivity) context).refreshIfChanged();
        }
    }
}
