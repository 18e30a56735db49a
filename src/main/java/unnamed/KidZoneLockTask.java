/*
 * A repeating 100 ms tick that enforces a restricted app mode while KidZoneService.isRunning is
 * set. Each tick collapses the status bar panels and finds the foreground package, or the package
 * the service last launched. If that package is neither this app nor in the allowed list, the task
 * shows a toast, clears the launched package and starts the lock activity once. It then reposts
 * itself and counts the shared remaining time down by 100. When the time runs out it allows only
 * this app, broadcasts a times-up intent, opens the activity and reloads the configured time.
 * State is shared through static fields on KidZoneService and KidZoneActivity.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import j$.util.Objects;

import java.util.Iterator;
import java.util.List;

import launcher.pie.kidzone.KidZoneActivity;
import launcher.pie.kidzone.KidZoneService;
import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;

public final class KidZoneLockTask implements Runnable {
    public final KidZoneService service;
    public final SharedPreferences prefs;

    public KidZoneLockTask(KidZoneService service, SharedPreferences prefs) {
        this.service = service;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        // A random fallback in 0..30, used only where the config_time preference is absent.
        int time = ColorListUtils.randomInRange(0, 30);
        if (KidZoneService.isRunning) {
            // A pending reset reloads the remaining time into both the service and the activity
            // once, then clears the flag.
            if (KidZoneActivity.resetTime) {
                int sp = prefs.getInt("config_time", time);
                KidZoneService.remainingTime = sp;
                KidZoneActivity.remainingTime = sp;
                KidZoneActivity.resetTime = false;
            }
            try {
                Object statusbarService = LauncherApplication.getContext().getSystemService("statusbar");
                // collapsePanels is called by reflection. Any failure is only printed, and the
                // tick carries on.
                statusbarService.getClass().getMethod("collapsePanels").invoke(statusbarService);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            List<ActivityManager.RunningTaskInfo> list = service.activityManager
                    .getRunningTasks(1);
            // The first running task is taken as the foreground one.
            String packageName = list.get(0).topActivity.getPackageName();
            Objects.toString(service.allowedPackages);
            // A package that the service recorded when launching something overrides the detected
            // foreground package.
            if (!TextUtils.isEmpty(service.launchedPackage)) {
                packageName = service.launchedPackage;
            }
            // This app's own package always passes without checking the allowed list.
            if (!packageName.equals(service.getPackageName())) {
                boolean isAllowed = false;
                Iterator it = service.allowedPackages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((String) it.next()).equals(packageName)) {
                        isAllowed = true;
                        break;
                    }
                }
                if (!isAllowed) {
                    ToastHelper2.makeText(LauncherApplication.getContext(), "your phone was lock", 0).show();
                    service.launchedPackage = "";
                    // locked keeps the lock activity from starting again on every tick.
                    if (!service.locked) {
                        KidZoneActivity.start(service);
                        service.locked = true;
                        //只启动一次锁定窗
                        service.handler.postDelayed(new DispatchRunnable(27, this), 100L);
                    }
                }
            }
            // The repost happens only inside the isRunning branch, so the loop stops on the first
            // tick after the service stops running.
            service.handler.postDelayed(this, 100L);

            if (KidZoneActivity.timerRunning) {
                // The countdown runs once per tick. For example, 250 goes to 150, 50 and then -50,
                // and the next tick sees a value of 0 or less and fires times-up.
                if (KidZoneService.remainingTime <= 0) {
                    KidZoneActivity.timerRunning = false;
                    KidZoneActivity.lockActive = false;
                    // After time is up, only this app's own package remains allowed.
                    service.allowedPackages.clear();
                    service.allowedPackages.add(service.getPackageName());
                    service.sendBroadcast(new Intent("com.cool.kidszone.ACTION_TIMES_UP").setPackage("launcher.pie.launcher"));
                    KidZoneActivity.start(LauncherApplication.getContext());
                    KidZoneService.remainingTime = prefs.getInt("config_time", time);
                } else {
                    KidZoneService.remainingTime -= 100;
                    KidZoneActivity.remainingTime = KidZoneService.remainingTime;
                }
            }

            // lockActive is forced back to true whenever it is false, including straight after
            // time runs out in the same tick. The check below therefore always passes.
            if (!KidZoneActivity.lockActive) {
                KidZoneActivity.lockActive = true;
            }

            if (KidZoneActivity.lockActive) {
                // The toast shows only on a tick where the remaining time equals a fresh random
                // value in 0..5.
                if (KidZoneService.remainingTime == ColorListUtils.randomInRange(0, 5)) {
                    ToastHelper2.makeText(LauncherApplication.getContext(), R.string.kidzone_app_lock_remain_toast, 0).show();
                }
            }
        }
    }
}
