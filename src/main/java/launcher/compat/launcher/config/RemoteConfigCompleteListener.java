/*
 * Completion callback for a Firebase Remote Config fetch that acts only when the task succeeded.
 * It reads the fetched values, reapplies the side-bar flag to the launcher's sliding menu, and
 * reports any exception cause message to Umeng analytics; a failed task does nothing.
 */
package launcher.compat.launcher.config;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Objects;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.BaseActivity;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final Object config;
    public final Context context;

    @Override
    public final void onComplete(Task task) {
        final Context context = this.context;
        // The config passed to the constructor must be a FirebaseRemoteConfig, or this cast
        // throws.
        final FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) config;
        if (task.isSuccessful()) {
            firebaseRemoteConfig.getString("feed_enable_disable");
            Objects.toString(task.getResult());
            for (String key : firebaseRemoteConfig.getAll().keySet()) {
                firebaseRemoteConfig.getString(key);
            }
            try {
                // Any exception from looking up the launcher or its menu is printed and swallowed,
                // so the reporting step below still runs.
                Launcher.getLauncher(context).getSlidingMenu().setSlidingEnabled(BaseActivity.isSideBar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Exception exception = task.getException();
            // Each link is null-checked first, and the cause message is sent under the key type.
            if (exception != null && exception.getCause() != null && exception.getCause().getMessage() != null) {
                String str = exception.getCause().getMessage();
                HashMap hashMap = new HashMap();
                hashMap.put("type", str);
                MobclickAgent.onEvent(context, "firebase_return_fail_msg_p", hashMap);
                exception.getCause().getMessage();
            }
        }
    }

    public RemoteConfigCompleteListener(Context context, Object config) {
        this.config = config;
        this.context = context;
    }
}
