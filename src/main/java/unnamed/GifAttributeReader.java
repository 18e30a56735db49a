/*
 * Reads the android src and background resource ids from an ImageView's attributes and keeps each
 * only when its resource type is in pl.droidsonroids.gif.f.a and f.c returns false for it;
 * otherwise 0 is stored. The no-argument constructor sets both ids to 0.
 */
package unnamed;

import android.util.AttributeSet;
import android.widget.ImageView;

public final class GifAttributeReader extends nw1
{
    public final int backgroundResId;
    public final int srcResId;
    
    public GifAttributeReader() {
        this.srcResId = 0;
        this.backgroundResId = 0;
    }
    
    public GifAttributeReader(final ImageView imageView, final AttributeSet set, final int n) {
        super(imageView, set, n);
        this.srcResId = getResourceIdAttribute(imageView, set, true);
        this.backgroundResId = getResourceIdAttribute(imageView, set, false);
    }
    
    public static int getResourceIdAttribute(final ImageView imageView, final AttributeSet set, final boolean isSource) {
        final int attributeResourceValue = set.getAttributeResourceValue("http://schemas.android.com/apk/res/android", isSource ? "src" : "background", 0);
        // Zero or negative values, including the default 0 used when the attribute is absent, give
        // 0 without looking up the resource type.
        if (attributeResourceValue <= 0) {
            return 0;
        }
        final String resourceTypeName = imageView.getResources().getResourceTypeName(attributeResourceValue);
        if (pl.droidsonroids.gif.f.a.contains(resourceTypeName) && !pl.droidsonroids.gif.f.c(imageView, isSource, attributeResourceValue)) {
            return attributeResourceValue;
        }
        return 0;
    }
}
