/*
 * Gathers the home screen's grid profile, icon cache and model into one object, and hands out a
 * shared instance through INSTANCE. Callers use getInstance or getIDP instead of building their
 * own copy.
 */
package launcher.pie.launcher;

import android.content.Context;

import launcher.pie.launcher.util.MainThreadInitializedObject;

/**
 * The app-wide state of the home screen: its grid, its icon cache and its model.
 */
public class LauncherAppState {
    public static final MainThreadInitializedObject<LauncherAppState> INSTANCE =
            new MainThreadInitializedObject<>(LauncherAppState::new);

    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final IconCache mIconCache;
    private final LauncherModel mModel;

    /**
     * Builds the parts in a set order: the icon cache takes the profile made just before it.
     * LauncherModel receives this object before mModel is assigned, so getModel() returns null
     * while the model is still being built.
     */
    public LauncherAppState(Context context) {
        mContext = context;
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
        mIconCache = new IconCache(context, mInvariantDeviceProfile);
        mModel = new LauncherModel(this);
    }

    public static LauncherAppState getInstance(Context context) {
        return INSTANCE.get(context);
    }

    /**
     * Shortcut for reading the grid profile from the shared instance.
     */
    public static InvariantDeviceProfile getIDP(Context context) {
        return getInstance(context).getInvariantDeviceProfile();
    }

    public Context getContext() {
        return mContext;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }
}
