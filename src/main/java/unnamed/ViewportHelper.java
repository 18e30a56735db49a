package unnamed;

import android.graphics.Rect;
import android.view.View;

/** Where views are on the screen, for mapping them into a magic surface scene. */
public final class ViewportHelper {
    private ViewportHelper() {
    }

    public static Rect getViewBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static Rect computeViewport(View surfaceView) {
        return getViewBounds(surfaceView);
    }
}
