/*
 * Fetches and activates Firebase Remote Config, then uses its "feed_enable_disable" value to turn
 * the side bar on or off. The choice is written both to stored settings and to the shared static
 * BaseActivity.isSideBar flag, then applied to the launcher's sliding menu. Failures whose
 * exception has a cause message are sent through MobclickAgentEvent and logged.
 */
package launcher.pie.launcher.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import launcher.pie.launcher.BaseActivity;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.asynchttp.MobclickAgentEvent;
import launcher.pie.launcher.setting.SettingsProvider;

public class RemoteConfig {
    public static final String TAG =  RemoteConfig.class.getName();

    /**
     * Returns at once; all work happens in the completion listener, so callers cannot assume
     * isSideBar has been updated when this returns.
     */
    public static void startFetchConfig(final Context context) {
        final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        config.setConfigSettingsAsync(configSettings);
        // resource id of the remote config defaults
        config.setDefaultsAsync(2132017189);
        config.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String  config_feed = config.getString("feed_enable_disable");
                        Log.d(TAG,"远程配置成功 " + task.getResult() + " " + config_feed);
                        for (String key:config.getAll().keySet()) {
                            Log.d(TAG, key + " " + config.getString(key));
                        }
                        // Only the exact strings "1" and "0" change the setting. Any other value,
                        // such as an empty string, leaves the preference and isSideBar as they
                        // were, though the sliding menu below is still set from the current
                        // isSideBar.
                        if (TextUtils.equals(config_feed, "1")) {
                            SettingsProvider.putBoolean(context,"pref_desktop_enable_side_bar",true);
                            BaseActivity.isSideBar = true;
                        } else if (TextUtils.equals(config_feed,"0")) {
                            SettingsProvider.putBoolean(context,"pref_desktop_enable_side_bar",false);
                            BaseActivity.isSideBar = false;
                        }

                        // Any exception from reaching the sliding menu is printed and swallowed,
                        // so the failure check below still runs.
                        try {
                            Launcher.getLauncher(context).getSlidingMenu().setSlidingEnabled(BaseActivity.isSideBar);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Checked whether or not the task succeeded.
                    Exception exception = task.getException();
                    // Reported only when the exception has a cause with a non-null message; any
                    // other failure is neither sent nor logged.
                    if (exception != null && exception.getCause() != null  && exception.getCause().getMessage() != null) {
                        MobclickAgentEvent.onEvent(context,"firebase_return_fail_msg_p",exception.getCause().getMessage());
                        Log.d(TAG,"exception " + exception.getCause().getMessage());
                    }
                });
    }
}
