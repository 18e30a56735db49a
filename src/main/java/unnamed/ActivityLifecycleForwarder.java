/*
 * Relays activity pause and resume events from the application-wide lifecycle callbacks to a
 * single ForwarderTarget, and ignores every other lifecycle event. Each callback first calls
 * getClass() on its arguments, which throws NullPointerException for a null argument and so acts
 * as a non-null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final ForwarderTarget forwarder;

    public ActivityLifecycleForwarder(ForwarderTarget forwarder) {
        // Rejecting a null target here means the later onPause and onResume calls never
        // dereference a null field.
        forwarder.getClass();
        this.forwarder = forwarder;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        // Fires for whichever activity pauses, with no filtering by activity, so the target gets
        // one call per activity pause.
        this.forwarder.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        this.forwarder.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
