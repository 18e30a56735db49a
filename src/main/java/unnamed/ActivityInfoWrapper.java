package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * A launchable activity: from LauncherApps, or from the package manager's resolve info where
 * LauncherApps is not used.
 */
public final class ActivityInfoWrapper {
    public final LauncherActivityInfo info;
    public final ResolveInfo resolveInfo;
    public final PackageManager packageManager;

    public ActivityInfoWrapper(LauncherActivityInfo info) {
        this.info = info;
        this.resolveInfo = null;
        this.packageManager = null;
    }

    public ActivityInfoWrapper(ResolveInfo resolveInfo, PackageManager packageManager) {
        this.info = null;
        this.resolveInfo = resolveInfo;
        this.packageManager = packageManager;
    }

    public CharSequence getLabel() {
        return info != null ? info.getLabel() : resolveInfo.loadLabel(packageManager);
    }

    public ApplicationInfo getApplicationInfo() {
        return info != null ? info.getApplicationInfo() : resolveInfo.activityInfo.applicationInfo;
    }

    public ComponentName getComponentName() {
        return info != null ? info.getComponentName()
                : new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    }

    /** The activity's icon at the given density (the app's default icon where it has none). */
    public Drawable getIcon(int density, Context context) {
        if (info != null) {
            return info.getIcon(density);
        }
        try {
            Drawable icon = packageManager.getResourcesForApplication(getApplicationInfo())
                    .getDrawableForDensity(resolveInfo.getIconResource(), density, context.getTheme());
            if (icon != null) {
                return icon;
            }
        } catch (PackageManager.NameNotFoundException | android.content.res.Resources.NotFoundException e) {
            // The label's resolve info still gives a default icon below.
        }
        return resolveInfo.loadIcon(packageManager);
    }
}
