/*
 * Reacts only to the boot-completed broadcast: calls a.C(context).r with a boot_flag entry, then
 * opens the Launcher activity, tagged extra_boot, when this app is not the default launcher.
 */
package launcher.pie.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import c.h.e.a;

import launcher.pie.launcher.setting.SettingsActivity;

public class LauncherBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // TextUtils.equals tolerates a null action, so such intents also return here.
        if (!TextUtils.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            return;
        }
        a.C(context).r("launcher_extra_pre_name", "boot_flag", true);

        try {
            if (!SettingsActivity.isDefaultLauncher(context)) {
                Intent i = new Intent(context, Launcher.class);
                // A receiver's context is not an activity, so startActivity needs a new task to
                // open one.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("extra_boot", 1);
                context.startActivity(i);
            }
        } catch (Exception e) {
            // Failing to open the launcher at boot is not fatal
        }
    }
}
