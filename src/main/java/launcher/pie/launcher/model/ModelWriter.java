package launcher.pie.launcher.model;

import launcher.pie.launcher.ItemInfo;

/**
 * Moves items of the home screen model to new places.
 */
public class ModelWriter {
    private final BgDataModel mBgDataModel;

    public ModelWriter(BgDataModel dataModel) {
        mBgDataModel = dataModel;
    }

    /** Puts the items into the container (a folder), each at its own cell. */
    public void moveItemsInDatabase(java.util.ArrayList<? extends ItemInfo> items, long container) {
        for (ItemInfo item : items) {
            addOrMoveItemInDatabase(item, container, 0, item.cellX, item.cellY);
        }
    }

    public void addOrMoveItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        synchronized (mBgDataModel) {
            if (!mBgDataModel.workspaceItems.contains(item)) {
                mBgDataModel.workspaceItems.add(item);
            }
        }
    }

    public void deleteItemFromDatabase(ItemInfo item) {
        synchronized (mBgDataModel) {
            mBgDataModel.workspaceItems.remove(item);
        }
    }

    /** Gives a new item the next free id and puts it at its place. */
    public void addItemToDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        synchronized (mBgDataModel) {
            long id = 0;
            for (ItemInfo other : mBgDataModel.workspaceItems) {
                id = Math.max(id, other.id + 1);
            }
            item.id = id;
        }
        addOrMoveItemInDatabase(item, container, screenId, cellX, cellY);
    }
}
