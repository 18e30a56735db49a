package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Repeats the last pointer event while the pointer rests, so hover and drag feedback keeps
 * updating when the content under it moves.
 */
public class HoverRelayView extends FrameLayout {
    public MotionEvent previousMotionEvent;
    public long lastEventTime;
    private final DispatchRunnable resendTask = new DispatchRunnable(2, this);

    public HoverRelayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void remember(MotionEvent event) {
        if (previousMotionEvent != null) {
            previousMotionEvent.recycle();
        }
        previousMotionEvent = MotionEvent.obtain(event);
        lastEventTime = event.getEventTime();
        removeCallbacks(resendTask);
        postDelayed(resendTask, 100);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        remember(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        remember(event);
        return super.dispatchHoverEvent(event);
    }

    /** Sends a copy of the event with another action and time through this view again. */
    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean fromTimer) {
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setAction(action);
        if (action == MotionEvent.ACTION_HOVER_MOVE) {
            super.dispatchHoverEvent(copy);
        } else {
            super.dispatchTouchEvent(copy);
        }
        copy.recycle();
    }
}
