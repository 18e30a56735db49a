package launcher.pie.launcher;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the launcher's activities: the grid they lay out with, and whether the side bar is on.
 * A FragmentActivity, so that the home screen can show its widgets' sheets.
 */
public abstract class BaseActivity extends FragmentActivity {
    /** Whether the sliding side bar is enabled (set from the remote config). */
    public static boolean isSideBar;

    public DeviceProfile mDeviceProfile;

    private launcher.pie.launcher.util.SystemUiController mSystemUiController;
    private final launcher.pie.launcher.logging.UserEventDispatcher mUserEventDispatcher =
            new launcher.pie.launcher.logging.UserEventDispatcher();

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    public launcher.pie.launcher.util.SystemUiController getSystemUiController() {
        if (mSystemUiController == null) {
            mSystemUiController = new launcher.pie.launcher.util.SystemUiController(getWindow());
        }
        return mSystemUiController;
    }

    public launcher.pie.launcher.logging.UserEventDispatcher getUserEventDispatcher() {
        return mUserEventDispatcher;
    }
}
