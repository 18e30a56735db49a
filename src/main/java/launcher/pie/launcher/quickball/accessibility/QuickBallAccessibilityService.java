/*
 * Runs as an accessibility service with two jobs. It watches window-state changes in other apps
 * and, when the kid-activity preference is on, rebroadcasts the foreground activity's component
 * inside the app. It also turns Integer codes posted on the default EventBus into global back,
 * home or recents actions. Registering in onCreate and unregistering in onDestroy means the menu
 * buttons' posts reach this service only while it is running. Activity lookups go through the
 * PackageManagerWrapper cache.
 */
package launcher.pie.launcher.quickball.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.quickball.accessibility.Util.PackageManagerWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuickBallAccessibilityService extends AccessibilityService {

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Only window-state changes are considered, such as an activity or dialog coming to the
        // front; every other event type is dropped at once.
        if (accessibilityEvent.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
            return;

        // Both names are needed to build a ComponentName, so events missing either one are
        // skipped.
        if (accessibilityEvent.getPackageName() == null || accessibilityEvent.getClassName() == null)
            return;

        final ComponentName componentName = new ComponentName(accessibilityEvent.getPackageName().toString(),
                accessibilityEvent.getClassName().toString());

        // Windows from the launcher's own package are never reported.
        if (TextUtils.equals("launcher.pie.launcher", componentName.getPackageName())) {
            return;
        }

        // Only windows whose class resolves to a registered activity get an ActivityInfo, so a
        // null result filters out dialogs and other non-activity windows.
        ActivityInfo activityInfo = PackageManagerWrapper.getInstance().getActivityInfo(this, componentName);

        boolean isActivity = activityInfo != null;

        if (isActivity) {
            // The broadcast is sent only when this preference is true; an unset preference counts
            // as false.
            boolean isEnableKidMode = Utilities.getPrefs(getApplicationContext()).getBoolean("launcher.pie.launcher.KID_ACTIVITY",false);
            if (isEnableKidMode) {
                // Receivers read the ComponentName from the "extra_component_name" extra.
                final Intent intent = new Intent("launcher.pie.launcher.ACTION_RECEIVE_ACTIVITY_CHANGE");
                intent.putExtra("extra_component_name", componentName);
                getApplicationContext().sendBroadcast(intent);

                final String activityComponent = componentName.flattenToShortString();
            }
        }
    }

    // Event codes posted by the quick ball menu buttons: 1 back, 2 home, 3 recents
    @Subscribe
    public void onReceive(Integer type) {
        // EventBus calls this for each Integer posted to the default bus; with the default thread
        // mode it runs on the posting thread. Any value other than 1, 2 or 3 returns without
        // acting.
        int action;
        if (type == 1) {
            action = GLOBAL_ACTION_BACK;
        } else if (type == 2) {
            action = GLOBAL_ACTION_HOME;
        } else if (type == 3) {
            action = GLOBAL_ACTION_RECENTS;
        } else {
            return;
        }
        // The boolean result of performGlobalAction is not checked, so a refused action goes
        // unnoticed.
        performGlobalAction(action);
    }


    @Override
    public void onInterrupt() {

    }
}
