package launcher.pie.launcher;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * A widget placed on the home screen: its provider, the user it belongs to and its app widget
 * id (-100 for the launcher's own built-in widgets).
 */
public class LauncherAppWidgetInfo extends ItemInfo {
    public static final int CUSTOM_WIDGET_ID = -100;

    public ComponentName providerName;
    public UserHandle user;
    public int appWidgetId = -1;
}
