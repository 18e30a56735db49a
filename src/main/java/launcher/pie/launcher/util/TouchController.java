package launcher.pie.launcher.util;

import android.view.MotionEvent;

/** A part that may take over the home screen's touches (the drawer's swipe). */
public interface TouchController {
    boolean onControllerInterceptTouchEvent(MotionEvent ev);

    boolean onControllerTouchEvent(MotionEvent ev);
}
