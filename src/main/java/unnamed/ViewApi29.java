package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/** View calls of API 29: the part of the system window insets the view must apply itself. */
public final class ViewApi29 {
    private ViewApi29() {
    }

    /** inRect holds the insets on entry and the remaining ones on return; outRect gets the consumed ones. */
    public static void computeSystemWindowInsets(View view, Rect inRect, Rect outRect) {
        WindowInsets in = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(inRect.left, inRect.top, inRect.right, inRect.bottom)).build();
        WindowInsets remaining = view.computeSystemWindowInsets(in, outRect);
        inRect.set(remaining.getSystemWindowInsetLeft(), remaining.getSystemWindowInsetTop(),
                remaining.getSystemWindowInsetRight(), remaining.getSystemWindowInsetBottom());
    }
}
