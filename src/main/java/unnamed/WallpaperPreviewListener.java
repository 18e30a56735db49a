/*
 * Glide listener for the wallpaper preview that hides the activity's loading view once the image
 * is ready. Both callbacks return false, so Glide still delivers the resource to the target or
 * handles the failure in its usual way. On failure the loading view is left as it was.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperPreviewListener implements RequestListener {
    public final WallpaperSetActivity activity;

    public WallpaperPreviewListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object object, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object object, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The value 8 is View.GONE, so the loading view is removed from layout rather than only
        // made invisible.
        activity.loadingView.setVisibility(8);
        return false;
    }
}
