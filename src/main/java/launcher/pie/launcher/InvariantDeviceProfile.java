package launcher.pie.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * The grid of the home screen that does not change with the window: rows, columns, hotseat
 * icons and icon size in dp.
 */
public class InvariantDeviceProfile {
    public int numRows = 5;
    public int numColumns = 4;
    public int numHotseatIcons = 4;
    public int verticalDrawerColumns = 4;
    public float iconSize = 56;
    public float iconTextSize = 13;
    /** Size in pixels of the icon bitmaps that are made and cached. */
    public int iconBitmapSize;

    public InvariantDeviceProfile(Context context) {
        iconBitmapSize = (int) Math.ceil(iconSize * metrics(context).density);
    }

    public DeviceProfile getDeviceProfile(Context context) {
        return new DeviceProfile$Builder(context, this).build();
    }

    static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
