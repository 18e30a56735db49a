package launcher.pie.launcher;

import java.util.ArrayList;

/**
 * A folder on the home screen and the shortcuts in it.
 */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();

    public FolderInfo() {
        itemType = 2;
    }

    public void add(ShortcutInfo item, boolean animate) {
        contents.add(item);
    }

    public void remove(ShortcutInfo item, boolean animate) {
        contents.remove(item);
    }
}
