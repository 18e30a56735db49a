/*
 * Keeps the edge overlays in step with the stored setting and with rotation, and is promoted to a
 * foreground service on O and later. A timer copies the full-screen switch into a field every 500
 * ms. When that field is true and strips exist, a configuration change tears them down, clears the
 * cached params and rebuilds them: side strips only in landscape, all strips in portrait. Starting
 * the service creates the overlays; destroying it removes them and cancels the timer.
 */
package launcher.pie.launcher.fullscreendisplay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.data.SettingData;

public class FullScreenService extends Service {

    private Timer timer;
    /**
     * Built on the thread that constructs the service, the main thread, so posted work runs there
     * alongside the lifecycle callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Written by RefreshTask on the timer thread and read in onConfigurationChanged.
     */
    private boolean FullScreenSwitch = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        boolean isLandscape = orientation == 2;
        if (FullScreenSwitch) {
            handler.post(() -> {
                if (FullScreenManager.getInstance().hasView()) {
                    FullScreenManager.getInstance().removeFullScreenView(LauncherApplication.getContext());
                    // Rebuilds only once every strip is cleared. With the params reset, the create
                    // calls compute geometry from the new display size.
                    if (!FullScreenManager.getInstance().hasView()) {
                        if (isLandscape) {
                            FullScreenManager.getInstance().resetParams();
                            FullScreenManager.getInstance().createFullScreenSideView(LauncherApplication.getContext(), false);
                        } else {
                            FullScreenManager.getInstance().resetParams();
                            FullScreenManager.getInstance().createFullScreenView(LauncherApplication.getContext(), false);
                        }
                    }
                }
            });
        }
        String s= newConfig + "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("full_screen_display",
                    getString(R.string.pref_full_screen_display_title), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            // The notification is posted on the low-importance channel created just above.
            startForeground(1551, new Notification.Builder(this, channel.getId()).build());
        }
    }

    @Override
    public void onDestroy() {
        if (FullScreenManager.getInstance().hasView()) {
            FullScreenManager.getInstance().removeFullScreenView(LauncherApplication.getContext());
        }
        // Stops the timer thread so RefreshTask no longer runs.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reset on every start, so rotation is ignored until the next poll; the first poll is
        // scheduled with no delay.
        FullScreenSwitch = false;
        // One timer per service instance; repeated starts reuse it.
        if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new RefreshTask(), 0, 500);
        }
        // Posted so that the switch the settings screen turned on is stored before the strips check it.
        handler.post(() -> FullScreenManager.getInstance().createFullScreenView(LauncherApplication.getContext(), false));
        return super.onStartCommand(intent, flags, startId);
    }

    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            try {
                // Any failure while reading the setting counts as switched off.
                FullScreenSwitch = SettingData.getFullScreenDisplaySwitch(LauncherApplication.getContext());
            } catch (Exception e) {
                FullScreenSwitch = false;
            }
        }
    }
}
