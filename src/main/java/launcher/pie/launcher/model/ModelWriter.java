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
}
