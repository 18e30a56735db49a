package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Lists the launchable activities of the installed apps for a user. One provider is shared
 * (instance, made under LOCK by its first user).
 */
public abstract class AppsProviderBase {
    public static final Object LOCK = new Object();
    public static AppsProviderBase instance;

    public Context context;

    public AppsProviderBase(Context context) {
        this.context = context;
    }

    /** The launchable activities (ActivityInfoWrapper) of every package for the logger's user. */
    public abstract List getActivityList(PackageEventLogger user);
}
