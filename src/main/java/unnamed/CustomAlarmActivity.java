package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** Opens the clock and calendar apps the launcher's widgets lead to. */
public final class CustomAlarmActivity {
    private CustomAlarmActivity() {
    }

    /** Starts the app intent names (a new task); nothing happens when it is gone. */
    public static void logPopupLaunch(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The app went away since the intent was resolved.
        }
    }
}
