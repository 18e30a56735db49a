package launcher.pie.launcher.model;

import java.util.ArrayList;

import launcher.pie.launcher.ItemInfo;

/**
 * What the home screen shows: the items on the workspace pages and in the hotseat.
 */
public class BgDataModel {
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();

    public synchronized void clear() {
        workspaceItems.clear();
    }
}
