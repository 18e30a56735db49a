package launcher.pie.launcher.locker;

import android.app.Activity;
import android.content.Intent;

/**
 * The screen where the user enters the unlock pattern before hidden apps are shown. Only its
 * start is written here, as far as its callers use it; the pattern check itself is not part of
 * this build.
 */
public class UnlockPatternActivity extends Activity {

    public static void startUnlockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class), requestCode);
    }
}
