/*
 * Subclasses pass their permission, collection, refusal message and close type, and call
 * loadWhenReadable. Once reading is granted, at once or after the request, load runs on a new
 * thread. It queries the DATA column sorted by DATE_ADDED descending, keeps the paths of files
 * that exist and calls onPathsLoaded on that thread.
 */
package com.gallery.imageselector;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.DialogClickListener;

/**
 * A picker of the device's pictures or videos: asks to read them, then lists the paths of those
 * that exist, newest first; refused, it says so and closes on Cancel.
 */
public abstract class MediaSelectorActivity extends AppCompatActivity {
    private static final int REQUEST_READ = 1;
    private final String permission;
    private final Uri collection;
    private final int refusedMessage;
    private final int closeType;

    /** closeType: the DialogClickListener type that closes this screen. */
    MediaSelectorActivity(String permission, Uri collection, int refusedMessage, int closeType) {
        // API 33 and up ask for the given per-media permission; older versions ask for
        // READ_EXTERNAL_STORAGE.
        this.permission = Build.VERSION.SDK_INT >= 33 ? permission : android.Manifest.permission.READ_EXTERNAL_STORAGE;
        this.collection = collection;
        this.refusedMessage = refusedMessage;
        this.closeType = closeType;
    }

    /** Called off the main thread with the paths found. */
    abstract void onPathsLoaded(ArrayList<String> paths);

    void loadWhenReadable() {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_READ);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of other request codes are left to the base class.
        if (requestCode != REQUEST_READ) {
            return;
        }
        // An empty result counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            // The dialog is not cancelable, so only Cancel, handled by DialogClickListener with
            // closeType, dismisses it.
            new AlertDialog.Builder(this)
                    .setMessage(refusedMessage)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, new DialogClickListener(this, closeType))
                    .show();
        }
    }

    private void load() {
        new Thread(() -> {
            ArrayList<String> paths = new ArrayList<>();
            // try-with-resources closes the cursor; a null cursor just gives an empty list.
            try (Cursor cursor = getContentResolver().query(collection, new String[]{MediaStore.MediaColumns.DATA},
                    null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path, or whose file is no longer on disk, are skipped.
                    if (path != null && new File(path).exists()) {
                        paths.add(path);
                    }
                }
            }
            // This call is still on the worker thread, so subclasses must move view work to the
            // main thread.
            onPathsLoaded(paths);
        }).start();
    }
}
