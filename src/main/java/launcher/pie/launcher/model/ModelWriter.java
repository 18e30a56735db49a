package launcher.pie.launcher.model;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.LauncherAppWidgetInfo;

/**
 * Moves items of the home screen model to new places, and keeps each one's row of the favorites
 * table (FavoritesDbHelper) as it is in the model, so that the next start finds it there.
 */
public class ModelWriter {
    private final BgDataModel mBgDataModel;
    private final SQLiteOpenHelper mDbHelper;

    public ModelWriter(SQLiteOpenHelper dbHelper, BgDataModel dataModel) {
        mDbHelper = dbHelper;
        mBgDataModel = dataModel;
    }

    /** Puts the items into the container (a folder), each at its own cell. */
    public void moveItemsInDatabase(java.util.ArrayList<? extends ItemInfo> items, long container) {
        for (ItemInfo item : items) {
            addOrMoveItemInDatabase(item, container, 0, item.cellX, item.cellY);
        }
    }

    /** Puts the item at its place; an item without an id gets its row's new id. */
    public void addOrMoveItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        synchronized (mBgDataModel) {
            if (item instanceof LauncherAppWidgetInfo) {
                if (!mBgDataModel.appWidgets.contains(item)) {
                    mBgDataModel.appWidgets.add((LauncherAppWidgetInfo) item);
                }
            } else if (!mBgDataModel.workspaceItems.contains(item)) {
                mBgDataModel.workspaceItems.add(item);
            }
        }
        ContentValues values = new ContentValues();
        values.put("title", item.title == null ? null : item.title.toString());
        Intent intent = item.getIntent();
        values.put("intent", intent == null ? null : intent.toUri(0));
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("itemType", item.itemType);
        values.put("rank", item.rank);
        if (item instanceof LauncherAppWidgetInfo) {
            LauncherAppWidgetInfo widget = (LauncherAppWidgetInfo) item;
            values.put("appWidgetId", widget.appWidgetId);
            values.put("appWidgetProvider", widget.providerName == null ? null : widget.providerName.flattenToString());
        }
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (item.id == ItemInfo.NO_ID) {
            item.id = db.insert("favorites", null, values);
        } else {
            values.put("_id", item.id);
            db.insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void deleteItemFromDatabase(ItemInfo item) {
        synchronized (mBgDataModel) {
            mBgDataModel.workspaceItems.remove(item);
            mBgDataModel.appWidgets.remove(item);
        }
        mDbHelper.getWritableDatabase().delete("favorites", "_id=?", new String[] {String.valueOf(item.id)});
    }

    /** Gives a new item the next free id (its new row's) and puts it at its place. */
    public void addItemToDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.id = ItemInfo.NO_ID;
        addOrMoveItemInDatabase(item, container, screenId, cellX, cellY);
    }
}
