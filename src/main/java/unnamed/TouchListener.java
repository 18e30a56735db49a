package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Hands a view's touches to a gesture detector (kind 0: a pinch detector). */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final ScaleGestureDetector detector;

    public TouchListener(int kind, ScaleGestureDetector detector) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
