/*
 * Passes the images permission, the images collection, its refusal message and close type 1 to
 * MediaSelectorActivity, which loads the picture paths once reading is allowed. onPathsLoaded
 * wraps each path in an Image and hands the list to ImageQueryCallback. onFoldersLoaded lists the
 * entries of folders, and showFolder swaps in the list that the grid adapter and the grid click
 * read by position. updateScrollState shows the name overlay and posts a runnable to run 1.5
 * seconds later.
 */
package com.gallery.imageselector;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;
import unnamed.DispatchRunnable;
import unnamed.DispatchRunnable7;
import unnamed.ImageFolder;
import unnamed.ImageQueryCallback;

/**
 * Picks one picture: the device's pictures grouped by folder (all pictures first), a tap returns
 * the picture's file Uri as the result. The folder panel lists the folders; the folder name shows
 * over the grid for a moment when a folder opens or the grid scrolls.
 */
public class ImageSelectorActivity extends MediaSelectorActivity {
    /**
     * ImageFolder entries; a row of the folder list and this list share an index.
     */
    public ArrayList folders;
    public View folderPanel;
    public View overlayView;
    public boolean overlayVisible;
    private GridView grid;
    private ListView folderList;
    /**
     * What the grid shows; it is replaced by showFolder and stays empty until a folder is shown.
     */
    private ArrayList<Image> shown = new ArrayList<>();

    public ImageSelectorActivity() {
        super(Manifest.permission.READ_MEDIA_IMAGES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, R.string.image_selector_permission, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector_activity);
        grid = (GridView) findViewById(R.id.image_selector_grid);
        folderPanel = findViewById(R.id.image_selector_folder_panel);
        folderList = (ListView) findViewById(R.id.image_selector_folder_list);
        overlayView = findViewById(R.id.image_selector_overlay);
        grid.setAdapter(new ImageAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            // position indexes shown, so the result is a file Uri of that picture's path.
            result.setData(Uri.fromFile(new File(shown.get(position).path)));
            setResult(RESULT_OK, result);
            finish();
        });
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Each change of scroll state shows the overlay again.
                updateScrollState(ImageSelectorActivity.this);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        findViewById(R.id.image_selector_folders).setOnClickListener(v -> {
            // The panel's vertical offset is reset to 0 before the panel is shown.
            folderPanel.setTranslationY(0f);
            folderPanel.setVisibility(View.VISIBLE);
        });
        // Loading starts only after the views are looked up and wired.
        loadWhenReadable();
    }

    /** The callback groups the pictures, newest first, and shows them. */
    @Override
    void onPathsLoaded(ArrayList<String> paths) {
        // The paths keep their newest-first order here.
        ArrayList images = new ArrayList();
        for (String path : paths) {
            Image image = new Image();
            image.path = path;
            images.add(image);
        }
        new ImageQueryCallback(this, false).onLoaded(images);
    }

    /** The folders are known: lists their names in the panel; a tap opens one and hides the panel. */
    public static void onFoldersLoaded(ImageSelectorActivity activity) {
        ArrayList<String> names = new ArrayList<>();
        // Each entry is cast, so folders must hold only ImageFolder objects.
        for (Object folder : activity.folders) {
            names.add(((ImageFolder) folder).name);
        }
        activity.folderList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        activity.folderList.setOnItemClickListener((parent, view, position, id) -> {
            activity.showFolder((ImageFolder) activity.folders.get(position));
            // Posted to the panel's queue so it runs after this tap is handled; the back key runs
            // the same type 23 runnable.
            activity.folderPanel.post(new DispatchRunnable(23, activity));
        });
    }

    /** Shows the folder's pictures and its name over the grid. */
    public void showFolder(ImageFolder folder) {
        // A fresh list is filled, the adapter is told, and the grid goes back to the first cell.
        shown = new ArrayList<>();
        for (Object image : folder.images) {
            shown.add((Image) image);
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        grid.setSelection(0);
        ((TextView) overlayView).setText(folder.name);
        updateScrollState(this);
    }

    /** Shows the folder name over the grid and fades it out a moment later. */
    public static void updateScrollState(ImageSelectorActivity activity) {
        activity.overlayView.setAlpha(1f);
        activity.overlayVisible = true;
        activity.overlayView.postDelayed(new DispatchRunnable7(20, activity), 1500L);
    }

    @Override
    public void onBackPressed() {
        // The back key first closes an open folder panel and only then leaves the screen.
        if (folderPanel.getVisibility() == View.VISIBLE) {
            new DispatchRunnable(23, this).run();
            return;
        }
        super.onBackPressed();
    }

    /** The grid's cells: a downsampled thumbnail of each picture. */
    private final class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                cell = new ImageView(ImageSelectorActivity.this);
                // New cells are square, a third of the screen width; recycled cells keep their
                // layout.
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at 1/8 of the width and height, 1/64 of the pixels: a 4000 by 3000 picture
            // becomes 500 by 375.
            options.inSampleSize = 8;
            cell.setImageBitmap(BitmapFactory.decodeFile(shown.get(position).path, options));
            return cell;
        }
    }
}
