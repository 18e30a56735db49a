/*
 * Looks up ActivityInfo through the PackageManager once per component and serves later requests
 * from a map. On the first miss, the query runs under a class-level lock. Failed lookups are not
 * stored, so a missing component is queried again on every call.
 */
package launcher.pie.launcher.quickball.accessibility.Util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

/**
 * Process-wide singleton that caches ActivityInfo lookups, keyed by flattened component name.
 */
public class PackageManagerWrapper {

    /**
     * It is volatile so that the double-checked creation in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile PackageManagerWrapper singleton;

    /**
     * Only successful lookups are stored, so a present key never maps to null. Entries are never
     * removed.
     */
    private HashMap<String, ActivityInfo> mActivityInfoCache = new HashMap<>();

    private PackageManagerWrapper() {
    }

    public static PackageManagerWrapper getInstance() {
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops two threads from each creating one.
        if (singleton == null) {
            synchronized (PackageManagerWrapper.class) {
                if (singleton == null) {
                    singleton = new PackageManagerWrapper();
                }
            }
        }
        return singleton;
    }



    public ActivityInfo getActivityInfo(Context context, ComponentName componentName) {
        if (componentName == null) {
            return null;
        }
        // The full flattened form is package plus "/" plus class name, for example
        // "com.example/com.example.MainActivity".
        String key = componentName.flattenToString();

        if (mActivityInfoCache.containsKey(key)) {
            return mActivityInfoCache.get(key);
        }

        synchronized (PackageManagerWrapper.class) {
            // Checked again under the lock, in case another thread stored this key while this one
            // waited.
            if (mActivityInfoCache.containsKey(key)) {
                return mActivityInfoCache.get(key);
            }

            PackageManager pm = context.getPackageManager();
            try {
                // Flags of 0 ask for the basic ActivityInfo with no extra metadata.
                ActivityInfo info = pm.getActivityInfo(componentName, 0);
                if (info != null) {
                    mActivityInfoCache.put(key, info);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            } catch (RuntimeException e) {
                // ignore
            }

            // If the lookup threw or returned null, nothing was stored, so this returns null.
            return mActivityInfoCache.get(key);
        }
    }
}
