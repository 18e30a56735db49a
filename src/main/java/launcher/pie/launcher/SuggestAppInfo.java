package launcher.pie.launcher;

/**
 * An app shown in the all-apps list's suggestion row; infoType says why (101: newly installed).
 */
public class SuggestAppInfo extends AppInfo {
    public int infoType;
    public int gestureTag;

    public SuggestAppInfo(AppInfo app) {
        iconBitmap = app.iconBitmap;
        user = app.user;
        packageName = app.packageName;
    }
}
