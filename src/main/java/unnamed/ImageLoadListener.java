/*
 * Glide request listener whose callbacks return false in every case, so Glide goes on with its own
 * handling: it delivers the loaded resource to the target, or runs its failure handling. The type
 * field picks a branch, but both branches of each callback behave the same.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener
{
    public final int type;

    public ImageLoadListener(int type)
    {
        this.type = type;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFast)
    {
        switch(this.type)
        {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch(this.type)
        {
            case 0:
                // The cast throws ClassCastException if the request loaded anything other than a
                // Drawable.
                Drawable drawable = (Drawable) resource;
                break;
            default:
                drawable = (Drawable) resource;
        }

        return false;
    }
}
