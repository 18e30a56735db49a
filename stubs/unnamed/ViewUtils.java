// Stand-in for AndroidX Transition's ViewUtils (obfuscated): places a view at given bounds.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setBounds(View view, Rect bounds) {
        view.setLeftTopRightBottom(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
