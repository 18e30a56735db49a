/*
 * Handles a dialog button press by the action code given at construction, casting the target to
 * the type that branch expects. One branch deletes the current saved wallpaper and shows a
 * neighbouring one. Others open app settings from two selector activities and set a flag on them,
 * record a list-preference choice, or open an overlay-permission settings screen. The last two
 * start a crop or zip-extract task on the thread pool, with a mode derived from the pressed index.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.preference.ListPreferenceDialogFragmentCompat;

import com.renmeria.RenmeRiaActivity;
import com.renmeria.RenmeRiaSaveActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import rounded.corners.roundcorner.MainActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                RenmeRiaSaveActivity renmeRiaSaveActivity = (RenmeRiaSaveActivity) target;
                // Deletes the files for entry m, then reloads the list so the index checks below
                // see the list after the deletion.
                WallpaperFiles.deleteWallpaperFiles( (String) renmeRiaSaveActivity.i.get(renmeRiaSaveActivity.m));
                renmeRiaSaveActivity.i = WallpaperFiles.listOriginalFiles();
                // Steps m back one when possible, then shows that file or falls back to
                // RenmeRiaActivity. m=2 with 3 files shows the new index 1; m=0 with 1 file
                // opens RenmeRiaActivity.
                if (renmeRiaSaveActivity.m > 0) {
                    renmeRiaSaveActivity.m--;
                    if (renmeRiaSaveActivity.m < renmeRiaSaveActivity.i.size()) {
                        renmeRiaSaveActivity.e((String) renmeRiaSaveActivity.i.get(renmeRiaSaveActivity.m));
                        return;
                    } else if (renmeRiaSaveActivity.i.size() > renmeRiaSaveActivity.m) {
                        ((RenmeRiaSaveActivity) target).e((String) renmeRiaSaveActivity.i.get(renmeRiaSaveActivity.m));
                        return;
                    }else {
                        renmeRiaSaveActivity.startActivity(new Intent(renmeRiaSaveActivity,  RenmeRiaActivity.class));
                        return;
                    }
                } else if (renmeRiaSaveActivity.i.size() > renmeRiaSaveActivity.m) {
                    renmeRiaSaveActivity.e((String) renmeRiaSaveActivity.i.get(renmeRiaSaveActivity.m));
                    return;
                } else {
                    renmeRiaSaveActivity.startActivity(new Intent(renmeRiaSaveActivity,  RenmeRiaActivity.class));
                    return;
                }
            case 1:
                dialogInterface.cancel();
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI built from this app's package name makes the details screen
                // open for this app.
                intent.setData(Uri.parse("package:" + ((ImageSelectorActivity) target).getPackageName()));
                imageSelectorActivity.startActivity(intent);
                imageSelectorActivity.o = true;
                return;
            case 2:
                ListPreferenceDialogFragmentCompat listPreferenceDialogFragmentCompat = (ListPreferenceDialogFragmentCompat) target;
                // The clicked item index is stored in i and h is reset to -1 before the dialog is
                // dismissed.
                listPreferenceDialogFragmentCompat.i = i;
                listPreferenceDialogFragmentCompat.h = -1;
                dialogInterface.dismiss();
                return;
            case 3:
                Context activity = (MainActivity) ((ActivityHolder) target).b;
                Intent intent2;
                // One device brand gets an explicit installed-app details component instead of the
                // overlay-permission action; a failed launch is only logged, and the dialog still
                // dismisses.
                if (Build.BRAND.equalsIgnoreCase("meizu")) {
                    intent2 = new Intent();
                    intent2.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetailsTop"));
                    intent2.setData(Uri.parse("package:" + activity.getPackageName()));
                } else {
                    intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                }
                try {
                    activity.startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.cancel();
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) target;
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.setData(Uri.parse("package:" + ((VideoSelectorActivity) target).getPackageName()));
                videoSelectorActivity.startActivity(intent3);
                videoSelectorActivity.e = true;
                return;
            case 5:
                WallpaperCropperActivity wallpaperCropActivity = ((WallpaperCropHolder) target).b;
                // Index 0 maps to mode 1, index 1 to mode 2 and any other index to mode 3; the
                // activity fills both of the task's first two arguments.
                new WallpaperCropTask(wallpaperCropActivity, wallpaperCropActivity, i == 0 ? 1 : i == 1 ? 2 : 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            default:
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) target;
                // Same index-to-mode mapping as the crop branch: 0 gives 1, 1 gives 2, anything
                // else gives 3.
                new ZipExtractTask(wallpaperSetActivity, wallpaperSetActivity, i == 0 ? 1 : i == 1 ? 2 : 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
        }
    }
}
