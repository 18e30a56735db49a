package com.extra.launcher.backuphelper;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import launcher.pie.launcher.R;
import unnamed.BitmapUtils;
import unnamed.ClickAction;
import unnamed.DialogClickHandler;
import unnamed.FileTransfer;

/**
 * Opened with a backup zip (the intent's data, as the backup writes it): asks to restore it. Yes
 * (ClickAction 1) copies it to tempPath, unpacks it (reload) into backupPath and restores the
 * launcher's database and settings from there; cancel (DialogClickHandler 1) closes.
 */
public class RestoreBackupFileHandler extends AppCompatActivity {
    public static final String TAG = "RestoreBackupFileHandler";

    public String tempPath;
    public String backupPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        tempPath = getCacheDir() + "/restore_temp.zip";
        backupPath = getCacheDir() + "/restore_temp";
        new AlertDialog.Builder(this)
                .setMessage(R.string.restore_backup_confirm)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ClickAction(1, this, uri))
                .setNegativeButton(android.R.string.cancel, new DialogClickHandler(this, 1))
                .show();
    }

    /** Unpacks the copied zip at tempPath into an emptied backupPath. */
    public void reload() {
        BitmapUtils.deleteDir(backupPath);
        FileTransfer.unpack(new File(tempPath), backupPath);
    }
}
