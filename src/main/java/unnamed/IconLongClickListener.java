/*
 * Holds the adapter position captured when the row was bound and looks up the config only when the
 * long press happens. The dialog's OK button removes the pack's folder on disk, then swaps in a
 * list without it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * Long press on a saved pack of the studio home: after a confirmation the pack's folder is
 * deleted and its row leaves the list.
 */
public final class IconLongClickListener implements View.OnLongClickListener {
    public final IconConfigAdapter adapter;
    public final int position;
    public final HomeActivity activity;

    public IconLongClickListener(IconConfigAdapter adapter, int position, HomeActivity activity) {
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        final IconConfig config = (IconConfig) adapter.configs.get(position);
        new AlertDialog.Builder(activity)
                .setTitle(config.getTitle())
                .setMessage(R.string.icon_studio_delete_config)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The folder is found by the config's title under the config directory, so
                        // the title must match the folder's name.
                        FileOps.deleteRecursively(new File(ConfigUtils.getConfigDir(activity), config.getTitle()));
                        // A copy is edited and assigned back, leaving the old list object
                        // untouched; remove drops the first element equal to config.
                        ArrayList configs = new ArrayList(adapter.configs);
                        configs.remove(config);
                        adapter.configs = configs;
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
