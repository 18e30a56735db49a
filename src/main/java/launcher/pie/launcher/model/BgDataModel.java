package launcher.pie.launcher.model;

import java.util.ArrayList;

import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.LauncherAppWidgetInfo;

/**
 * What the home screen shows: the items on the workspace pages and in the hotseat.
 */
public class BgDataModel {
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    /** The widgets placed on the workspace. */
    public final ArrayList<LauncherAppWidgetInfo> appWidgets = new ArrayList<>();
    /** The widgets that can be placed. */
    public final WidgetsModel widgetsModel = new WidgetsModel();

    public synchronized void clear() {
        workspaceItems.clear();
        appWidgets.clear();
    }
}
