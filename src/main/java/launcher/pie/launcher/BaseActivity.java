package launcher.pie.launcher;

import android.app.Activity;

/**
 * Base of the launcher's activities: the grid they lay out with, and whether the side bar is on.
 */
public abstract class BaseActivity extends Activity {
    /** Whether the sliding side bar is enabled (set from the remote config). */
    public static boolean isSideBar;

    public DeviceProfile mDeviceProfile;

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }
}
