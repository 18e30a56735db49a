package unnamed;

import android.graphics.Bitmap;

import launcher.pie.launcher.allapps.AllAppsContainerView;

/**
 * One app of the icon shape screen's preview list: the icon shown for it, reshaped when the
 * shape setting changes.
 */
public class AppInfo2 {
    /** The row whose badge handler DispatchRunnable6 kind 21 tells of changed badges. */
    public static AppInfo2 sInstance;

    public Bitmap icon;
    /** The app list that shows this row's badge. */
    public AllAppsContainerView handler;
}
