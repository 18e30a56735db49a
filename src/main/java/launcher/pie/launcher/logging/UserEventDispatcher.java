package launcher.pie.launcher.logging;

import android.util.Log;

/** Notes the user's actions on the home screen's containers in the log (nothing is sent anywhere). */
public class UserEventDispatcher {
    private static final String TAG = "UserEvent";

    /** action: 3 swipe, 4 fling; dir: 1 up; container: 1 workspace, 2 hotseat. */
    public void logActionOnContainer(int action, int dir, int containerType) {
        Log.d(TAG, "action=" + action + " dir=" + dir + " container=" + containerType);
    }
}
