// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable): an ImageView whose GIF source
// (android:src or setImageResource) is shown as a running GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (src != 0) {
            setImageResource(src);
        }
    }

    /** A GIF resource becomes a started GifDrawable; any other image is shown as ImageView shows it. */
    @Override
    public void setImageResource(int resId) {
        try {
            GifDrawable gif = new GifDrawable(getResources(), resId);
            setImageDrawable(gif);
            gif.start();
        } catch (IOException | RuntimeException e) {
            super.setImageResource(resId);
        }
    }
}
