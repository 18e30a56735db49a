package unnamed;

import android.os.Build;
import android.text.TextUtils;

/** Device quirks. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Whether a theme's wallpaper is set only after a pause: on Xiaomi (MIUI) devices, the
     * project's device with its own quirks elsewhere (floating windows, gestures).
     */
    public static boolean shouldDelay() {
        return TextUtils.equals("Xiaomi", Build.BRAND);
    }
}
