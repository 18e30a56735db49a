/*
 * Handles a tap on one image cell in a picker and updates the picker's selection lists, the cell's
 * check mark and, in single mode, the previously selected cell. There are three cases, checked in
 * this order: the tapped image is already selected, so it is deselected; another selected image
 * has the same URI, so those matches are deselected; otherwise the image is added, subject to
 * single mode or a maximum count.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class ImageSelectClickListener implements View.OnClickListener {
    public final Image image;
    public final ViewHolderBinder holder;
    public final PicturePickerHolder adapter;

    public ImageSelectClickListener(PicturePickerHolder adapter, Image image, ViewHolderBinder holder) {
        this.image = image;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        PicturePickerHolder adapter = this.adapter;
        ArrayList uris = adapter.selectedUris;
        int maxCount = adapter.maxCount;
        ArrayList selections = adapter.selectedImages;
        Image image = this.image;
        Uri uri = image.uri;
        
        // Uses the Image's equals, so this finds the same entry, not just the same URI.
        boolean hasMatch = selections.contains(image);
        ViewHolderBinder cell = this.holder;
        if (hasMatch) {
            PicturePickerHolder.removeSelected(adapter, image);
            PicturePickerHolder.setCheckState(cell, false);
            return;
        }
        
        // Covers a different Image object that points at an already selected URI. Each selected
        // entry with that URI is removed, and the URI is dropped from the list.
        if (uris.contains(uri)) {
            for (int i = 0; i < selections.size(); i++) {
                Image selectedImage = (Image)selections.get(i);
                if (selectedImage.uri.equals(uri)) {
                    PicturePickerHolder.removeSelected(adapter, selectedImage);
                    PicturePickerHolder.setCheckState(cell, false);
                    uris.remove(uri);
                }
            }
            return;
        }
        
        ArrayList allImages = adapter.allImages;
        // Single mode replaces the selection instead of refusing. It clears the old entry and
        // refreshes its cell before adding the new one.
        if (adapter.singleMode) {
            // Single selection: clear the previously selected image first
            if (allImages != null && selections.size() == 1) {
                // The index is looked up before clear() so the old cell can still be found. A
                // result of -1 means it is not in allImages, and no refresh happens.
                int lastIndex = adapter.allImages.indexOf(selections.get(0));
                selections.clear();
                if (lastIndex != -1) {
                    adapter.notifyItemChanged(lastIndex);
                }
            }
            adapter.addSelected(image);
            PicturePickerHolder.setCheckState(cell, true);
            return;
        } else {
            // A maxCount of 0 or less means no limit. With maxCount 9 and nine selected, the tap
            // only shows the toast.
            if (maxCount > 0 && selections.size() >= maxCount) {
                AppCompatActivity activity = adapter.activity;
                // A duration of 0 is Toast.LENGTH_SHORT. The limit is filled into the message
                // string.
                Toast.makeText(activity, activity.getResources().getString(R.string.toast_already_select_enough_pictures, Integer.valueOf(maxCount)), 0).show();
                return;
            }
        }
        adapter.addSelected(image);
        PicturePickerHolder.setCheckState(cell, true);
    }
}
