package launcher.pie.launcher.locker;

import android.app.Activity;
import android.content.Intent;

/**
 * The screen where the user enters the unlock pattern before hidden apps are shown. It starts as
 * its callers use it; it checks no pattern of its own.
 */
public class UnlockPatternActivity extends Activity {

    public static void startUnlockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class), requestCode);
    }
}
