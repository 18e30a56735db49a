package launcher.pie.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import java.util.HashMap;

import launcher.pie.launcher.graphics.LauncherIcons;
import launcher.pie.launcher.icon.IconShapeHelper;
import launcher.pie.launcher.theme.LauncherThemeUtil;

/**
 * Icon bitmaps and labels of the installed apps, made once per activity.
 */
public class IconCache {
    private final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, Bitmap> mCache = new HashMap<>();
    private Bitmap mDefaultIcon;
    private LauncherThemeUtil mThemeUtil;
    private final IconShapeHelper mIconShapeHelper;

    public IconCache(Context context, InvariantDeviceProfile inv) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mIconShapeHelper = new IconShapeHelper(context, inv);
    }

    public Drawable getFullResDefaultActivityIcon() {
        return mPackageManager.getDefaultActivityIcon();
    }

    public Bitmap getDefaultIcon(UserHandle user) {
        if (mDefaultIcon == null) {
            mDefaultIcon = LauncherIcons.createBadgedIconBitmap(getFullResDefaultActivityIcon(), user, mContext, 23);
        }
        return mDefaultIcon;
    }

    public Drawable getFullResIcon(ActivityInfo info, boolean useTheme) {
        return info.loadIcon(mPackageManager);
    }

    /** The app's icon bitmap in the icon shape the settings choose, made on first request. */
    public synchronized Bitmap getIcon(ActivityInfo info, UserHandle user) {
        ComponentName cn = new ComponentName(info.packageName, info.name);
        Bitmap icon = mCache.get(cn);
        if (icon == null) {
            icon = LauncherIcons.createBadgedIconBitmap(getFullResIcon(info, true), user, mContext,
                    info.applicationInfo.targetSdkVersion);
            icon = mIconShapeHelper.shapeIcon(info.packageName, info.name, icon, null);
            mCache.put(cn, icon);
        }
        return icon;
    }

    /** Makes the icons of every launchable activity of this user ahead of use (RunnableTask kind 23). */
    public static void preload(Context context, IconCache cache) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        UserHandle user = android.os.Process.myUserHandle();
        for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
            cache.getIcon(info.getActivityInfo(), user);
        }
    }

    /** Fills in the title and icon of the item from the activity it opens. */
    public void getTitleAndIcon(ItemInfoWithIcon info, boolean useLowResIcon) {
        ComponentName cn = info.getTargetComponent();
        try {
            ActivityInfo activityInfo = mPackageManager.getActivityInfo(cn, 0);
            info.title = activityInfo.loadLabel(mPackageManager);
            info.iconBitmap = getIcon(activityInfo, info.user);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            info.iconBitmap = getDefaultIcon(info.user);
        }
        info.usingLowResIcon = false;
    }

    /** The icon theme chosen in the settings, brought up to date with the setting on each call. */
    public synchronized LauncherThemeUtil getThemeUtil() {
        if (mThemeUtil == null) {
            mThemeUtil = new LauncherThemeUtil();
        }
        try {
            mThemeUtil.setThemePackage(mContext, LauncherThemeUtil.getThemePackageName(mContext));
        } catch (Exception e) {
            android.util.Log.w("IconCache", "icon theme not loaded", e);
        }
        return mThemeUtil;
    }
}
