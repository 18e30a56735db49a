/*
 * Forwards a RecyclerView's scroll events to an image selector activity. A change of scroll state
 * and each incremental scroll both run the base handler first and then call the activity's static
 * updateScrollState with the activity stored at construction. Both callbacks run the same update.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;

public final class ImageScrollListener extends RecyclerView.OnScrollListener {

    public final ImageSelectorActivity activity;

    public ImageScrollListener(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        ImageSelectorActivity.updateScrollState(this.activity);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        ImageSelectorActivity.updateScrollState(this.activity);
    }
}
