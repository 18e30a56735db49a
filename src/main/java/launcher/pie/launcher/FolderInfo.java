/*
 * Holds a folder's shortcuts in order and tells each registered listener after every add, remove
 * or title change. The contents list is public, so changes made to it directly notify no one.
 */
package launcher.pie.launcher;

import java.util.ArrayList;

/**
 * A folder on the home screen and the shortcuts in it.
 */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    private final ArrayList<FolderInfo$FolderListener> mListeners = new ArrayList<>();

    public FolderInfo() {
        itemType = 2;
    }

    public void add(ShortcutInfo item, boolean animate) {
        contents.add(item);
        for (FolderInfo$FolderListener listener : mListeners) {
            // The rank reported is the new item's index, always the last position; adding to three
            // items reports rank 3.
            listener.onAdd(item, contents.size() - 1);
            listener.onItemsChanged(animate);
        }
    }

    public void remove(ShortcutInfo item, boolean animate) {
        // Listeners are told even when the item was not in the list.
        contents.remove(item);
        for (FolderInfo$FolderListener listener : mListeners) {
            listener.onRemove(item);
            listener.onItemsChanged(animate);
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        for (FolderInfo$FolderListener listener : mListeners) {
            listener.onTitleChanged(title);
        }
    }

    public void addListener(FolderInfo$FolderListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(FolderInfo$FolderListener listener) {
        mListeners.remove(listener);
    }
}
