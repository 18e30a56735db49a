package launcher.pie.launcher.guidepage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import unnamed.DispatchRunnable6;

/**
 * Sends the user to the system's notification access settings and checks every half second
 * whether access was granted to this app; once it is, closes.
 */
public class GuideEnableNotificationAccessActivity extends Activity {
    private static final long CHECK_INTERVAL = 500L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCheck = new DispatchRunnable6(18, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            finish();
            return;
        }
        mHandler.postDelayed(mCheck, CHECK_INTERVAL);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mCheck);
        super.onDestroy();
    }

    /** True when a notification listener of this app is enabled. */
    public static boolean hasNotificationAccess(Activity activity) {
        String enabled = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        return enabled != null && enabled.contains(activity.getPackageName() + "/");
    }

    public static void checkNotificationAccess(GuideEnableNotificationAccessActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (hasNotificationAccess(activity)) {
            activity.finish();
            return;
        }
        activity.mHandler.postDelayed(activity.mCheck, CHECK_INTERVAL);
    }
}
