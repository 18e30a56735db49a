package unnamed;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/** An adaptive icon (background and foreground layers) that an app's icon XML can be inflated into. */
public final class AdaptiveIconDrawableCompat extends AdaptiveIconDrawable {
    public AdaptiveIconDrawableCompat(Drawable background, Drawable foreground) {
        super(background, foreground);
    }
}
