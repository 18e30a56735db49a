// Stand-in for AndroidX core's ActivityRecreator reflection table (not served): the hidden ActivityThread
// members used to recreate an activity without a visible flash on API 26-27; each is null when absent.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateReflection {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField(Activity.class, "mMainThread");
    public static final Field tokenField = findField(Activity.class, "mToken");
    public static final Method stopMethod = findMethod(activityThreadClass, "performStopActivity",
            android.os.IBinder.class, boolean.class, String.class);
    public static final Method legacyStopMethod = findMethod(activityThreadClass, "performStopActivity",
            android.os.IBinder.class, boolean.class);
    public static final Method relaunchMethod = findRelaunch();

    private RecreateReflection() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(Class<?> owner, String name, Class<?>... types) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findRelaunch() {
        if (activityThreadClass == null || (android.os.Build.VERSION.SDK_INT != 26 && android.os.Build.VERSION.SDK_INT != 27)) {
            return null;
        }
        return findMethod(activityThreadClass, "requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                android.content.res.Configuration.class, boolean.class, boolean.class);
    }
}
