/*
 * Passes the video permission, the video collection, its refusal message and close type 2 to
 * MediaSelectorActivity. onPathsLoaded builds a VideoItem and a file name for each path, in the
 * same order, off the main thread. It then sets both on the main thread, so a list row and videos
 * share an index.
 */
package com.gallery.imageselector;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;
import unnamed.VideoItem;

/** Picks one video: the device's videos, newest first, by file name; a tap returns its file Uri. */
public class VideoSelectorActivity extends MediaSelectorActivity {
    /**
     * Empty until the first load, so no row can be tapped before then.
     */
    public ArrayList videos = new ArrayList();
    private ListView list;

    public VideoSelectorActivity() {
        super(Manifest.permission.READ_MEDIA_VIDEO, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, R.string.video_selector_permission, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_selector_activity);
        list = (ListView) findViewById(R.id.video_selector_list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            // position indexes videos, giving a file Uri of that video's path.
            result.setData(Uri.fromFile(new File(((VideoItem) videos.get(position)).path)));
            setResult(RESULT_OK, result);
            finish();
        });
        loadWhenReadable();
    }

    /** Lists the videos by file name on the main thread. */
    @Override
    void onPathsLoaded(ArrayList<String> paths) {
        ArrayList found = new ArrayList();
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) {
            VideoItem item = new VideoItem();
            item.path = path;
            found.add(item);
            // Only the last path segment is shown, so files of the same name in two folders look
            // alike.
            names.add(new File(path).getName());
        }
        runOnUiThread(() -> {
            videos = found;
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        });
    }
}
