/*
 * Handles a long press on a wallpaper list row by asking for confirmation to delete that
 * wallpaper. The positive button runs a DialogClickAction with the item and row view, and cancel
 * just closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.MineWallpaperView;

import launcher.pie.launcher.R;

public final class WallpaperLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MineWallpaperView wallpaperView;

    public WallpaperLongClickListener(MineWallpaperView mineWallpaperView) {
        this.wallpaperView = mineWallpaperView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // A row id of 0 consumes the press without opening a dialog.
        if (id == 0) {
            return true;
        }
        MineWallpaperView mineWallpaperView = this.wallpaperView;
        // Adapter positions are one ahead of wallpaperItems indices, so position 3 maps to item 2.
        WallpaperItem wallpaperItem = (WallpaperItem) mineWallpaperView.wallpaperItems.get(position - 1);
        DialogBuilder dialogBuilder = new DialogBuilder(mineWallpaperView.context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        DialogParams dialogParams = (DialogParams) dialogBuilder.params;
        dialogParams.message = dialogParams.context.getText(R.string.theme_lib_message_delete_wallpaper);
        // The action receives this listener, the chosen item, the pressed view and the code 1.
        dialogBuilder.setPositiveButton(R.string.theme_lib_delete, new DialogClickAction(this, wallpaperItem, view, 1));
        dialogBuilder.setNegativeButton(R.string.theme_lib_cancel, null);
        dialogBuilder.show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
