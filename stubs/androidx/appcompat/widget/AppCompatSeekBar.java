// Stand-in for androidx.appcompat.widget.AppCompatSeekBar (AndroidX AppCompat): the platform SeekBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Has no tick mark tinting, unlike AppCompat's AppCompatSeekBar.
 */
public class AppCompatSeekBar extends android.widget.SeekBar {
    public AppCompatSeekBar(Context context) {
        super(context);
    }

    public AppCompatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
