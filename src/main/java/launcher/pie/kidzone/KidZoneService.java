package launcher.pie.kidzone;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;

import unnamed.KidZoneLockTask;

/**
 * Keeps the kid zone in force while it runs: every 100 ms (KidZoneLockTask) only the apps chosen for the kid
 * zone (and this app) may be in front, and the allowed time counts down.
 */
public class KidZoneService extends Service {
    /** Whether the kid zone is being enforced. */
    public static boolean isRunning;
    /** Kid zone time left, in milliseconds. */
    public static int remainingTime;

    public ActivityManager activityManager;
    /** Packages the kid may use. */
    public final ArrayList<String> allowedPackages = new ArrayList<>();
    /** The package last reported in front; "" when none (the top task is used then). */
    public String launchedPackage = "";
    /** Set while the lock screen has just been brought up, so it starts once. */
    public boolean locked;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        SharedPreferences prefs = getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE);
        // The chosen apps are stored as flattened components joined by ';'.
        for (String flat : prefs.getString("key_applist_selected", "").split(";")) {
            ComponentName component = ComponentName.unflattenFromString(flat);
            if (component != null && !allowedPackages.contains(component.getPackageName())) {
                allowedPackages.add(component.getPackageName());
            }
        }
        allowedPackages.add(getPackageName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isRunning) {
            isRunning = true;
            SharedPreferences prefs = getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE);
            remainingTime = prefs.getInt("config_time", 0);
            handler.post(new KidZoneLockTask(this, prefs));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
