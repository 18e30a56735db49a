/*
 * Handles dialog button clicks for several screens. The two-argument form keeps an activity and a
 * type that onClick switches on. onClick checks for a ColorPickerFragment target first, so that
 * case wins over any type.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.ComponentActivity;

import launcher.pie.launcher.autotest.AutotestActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final ComponentActivity activity;

    public DialogClickHandler(ComponentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /** The advanced colour picker's Done (three-argument form): the picker fragment and the picker layout. */
    public Object target;
    public Object data;

    public DialogClickHandler(int type, Object target, Object data) {
        this.type = type;
        this.activity = null;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The colour picker's Done: the fragment takes the picked colour.
        if (target instanceof ColorPickerFragment) {
            ((ColorPickerFragment) target).color = ((com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout) data).getColor();
            return;
        }
        int type = this.type;
        ComponentActivity activity = this.activity;
        switch (type) {
            // Type 0 asks the storage permission launcher for the icon_studio folder under the
            // public Pictures directory, if that launcher has been set.
            case 0:
                com.galnerel.edit.studio.MainActivity launcher = (com.galnerel.edit.studio.MainActivity) activity;

                androidx.activity.result.ActivityResultLauncher storagePermissionLauncher = launcher.storagePermissionLauncher;
                if (storagePermissionLauncher != null) {
                    storagePermissionLauncher.launch(android.net.Uri.parse(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/icon_studio"), null);
                }
                return;
            // Type 1 closes the dialog, then finishes the restore screen.
            case 1:
                com.extra.launcher.backuphelper.RestoreBackupFileHandler restorer = (com.extra.launcher.backuphelper.RestoreBackupFileHandler) activity;
                String str = com.extra.launcher.backuphelper.RestoreBackupFileHandler.TAG;

                dialog.dismiss();
                restorer.finish();
                return;
            // Type 2 opens the system screen for granting this package permission to modify system
            // settings; the package: Uri selects this app, and a failed start is silently ignored.
            case 2:
                androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(android.net.Uri.parse("package:" + fragmentActivity.getPackageName()));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    fragmentActivity.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            // Other types take the pending autotest callback and clear the static field before
            // invoking it, so one callback runs at most once even if the dialog is clicked again.
            default:
                AutotestActivity autotestActivity = (AutotestActivity) activity;
                dialog.dismiss();

                Handler handler = AutotestHooks.handler;
                ActivityCallback nativeCallback = AutotestHooks.pendingCallback;
                AutotestHooks.pendingCallback = null;

                if (nativeCallback != null) {
                    nativeCallback.invoke(autotestActivity);
                }
                return;
        }
    }
}
