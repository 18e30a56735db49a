package launcher.pie.launcher.eyeprotect;

import android.content.Context;
import android.view.WindowManager;

/**
 * The eye-protection filter for systems that allow no overlay window (MIUI 8 below API 25): the
 * same layer as ColorViewManager, shown in a toast-type window.
 */
public final class ColorViewToast extends ColorViewManager {
    private static ColorViewToast sInstance;

    public static ColorViewToast getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ColorViewToast(context);
        }
        return sInstance;
    }

    private ColorViewToast(Context context) {
        super(context, WindowManager.LayoutParams.TYPE_TOAST);
    }
}
