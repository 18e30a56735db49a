package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.bumptech.glide.request.RequestOptions;

/** An image source loaded through Glide; its size is the loaded bitmap's (0 x 0 before or after a failed load). */
public final class GlideSource implements LoadableSource {
    public final Context context;
    public final Object model;
    public final RequestOptions options;
    public Bitmap bitmap;

    public GlideSource(Context context, Object model, RequestOptions options) {
        this.context = context;
        this.model = model;
        this.options = options;
    }

    @Override
    public Point getSize() {
        return bitmap != null ? new Point(bitmap.getWidth(), bitmap.getHeight()) : new Point();
    }
}
