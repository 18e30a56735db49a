package com.gallery.imageselector;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;
import unnamed.DialogClickListener;
import unnamed.VideoItem;

/** Picks one video: the device's videos, newest first, by file name; a tap returns its file Uri. */
public class VideoSelectorActivity extends AppCompatActivity {
    private static final int REQUEST_READ = 1;

    public ArrayList videos = new ArrayList();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_selector_activity);
        list = (ListView) findViewById(R.id.video_selector_list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            result.setData(Uri.fromFile(new File(((VideoItem) videos.get(position)).path)));
            setResult(RESULT_OK, result);
            finish();
        });
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_READ);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_READ) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.video_selector_permission)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, new DialogClickListener(this, 2))
                    .show();
        }
    }

    /** Queries the videos off the main thread and lists them by file name on the main thread. */
    private void loadVideos() {
        new Thread(() -> {
            ArrayList found = new ArrayList();
            try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA}, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        VideoItem item = new VideoItem();
                        item.path = path;
                        found.add(item);
                    }
                }
            }
            runOnUiThread(() -> {
                videos = found;
                ArrayList<String> names = new ArrayList<>();
                for (Object item : found) {
                    names.add(new File(((VideoItem) item).path).getName());
                }
                list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            });
        }).start();
    }
}
