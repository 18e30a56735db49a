package launcher.pie.launcher;

/**
 * Hears the changes of a folder's items and title.
 */
public interface FolderInfo$FolderListener {
    void onAdd(ShortcutInfo item, int rank);

    void onRemove(ShortcutInfo item);

    void onTitleChanged(CharSequence title);

    void onItemsChanged(boolean animate);
}
