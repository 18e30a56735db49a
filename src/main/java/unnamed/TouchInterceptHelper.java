package unnamed;

import android.view.View;

/** Posted on a long press so the pressed view keeps the rest of the gesture from its ancestors. */
public final class TouchInterceptHelper {
    public final View targetView;

    public TouchInterceptHelper(View targetView) {
        this.targetView = targetView;
    }
}
