// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (AndroidX lifecycle-process, an AAR here): the
// lifecycle of the whole app, STARTED/RESUMED while any activity is, CREATED otherwise.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner sInstance;

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started;
    private int resumed;

    public static synchronized ProcessLifecycleOwner get() {
        if (sInstance == null) {
            sInstance = new ProcessLifecycleOwner();
            // Attaches on the first get(), so activities already started by then are not counted;
            // AndroidX attaches when the app starts.
            sInstance.attach(currentApplication());
        }
        return sInstance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void attach(Application application) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (++started == 1) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (++resumed == 1) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pause and stop are sent at once in this stub; AndroidX waits 700 ms first, so a
                // rotation or quick switch sends neither.
                if (--resumed == 0) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
