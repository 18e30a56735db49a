package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Receives the images the picker's media query found, groups them into folders and shows the
 * first folder on the UI thread.
 */
public final class ImageQueryCallback {
    public final ImageSelectorActivity activity;
    private final boolean videos;

    public ImageQueryCallback(ImageSelectorActivity activity, boolean videos) {
        this.activity = activity;
        this.videos = videos;
    }

    public void onLoaded(ArrayList images) {
        activity.folders = ViewHelpers.groupImagesByFolder(activity, images, videos);
        activity.runOnUiThread(new DispatchRunnable(25, this));
    }
}
