/*
 * Grows a translucent white circle from a tapped point across the layout, then tells the listener
 * once it has finished. A tap seen by the gesture detector sets the centre and the largest radius
 * and asks for a redraw. From then on each draw paints one step and posts the next frame, until
 * the step count reaches the duration.
 */
package launcher.pie.launcher.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.DispatchRunnable4;
import unnamed.RippleGestureListener;

/**
 * A layout that answers a tap with a ripple growing from the touch point over its whole area;
 * the listener hears when the ripple has finished.
 */
public class RippleView extends RelativeLayout {
    /**
     * With 10 ms per step and 400 ms in all, the ripple is 40 steps long; it ends on the draw
     * where timer reaches 40.
     */
    private static final int FRAME_RATE = 10;
    private static final int DURATION = 400;

    private final Handler canvasHandler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new DispatchRunnable4(9, this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private RippleView$OnRippleCompleteListener onCompletionListener;
    private boolean animationRunning;
    private int timer;
    private float x;
    private float y;
    private float radiusMax;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    }

    public void setOnRippleCompleteListener(RippleView$OnRippleCompleteListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!animationRunning) {
            return;
        }
        // On the last pass no circle is drawn: the state is reset before the listener runs, so a
        // listener that starts a new ripple is not blocked.
        if (timer * FRAME_RATE >= DURATION) {
            animationRunning = false;
            timer = 0;
            if (onCompletionListener != null) {
                onCompletionListener.onComplete();
            }
            return;
        }
        // The next frame is queued before the circle is drawn, so the chain goes on for as long as
        // the ripple runs.
        canvasHandler.postDelayed(frame, FRAME_RATE);
        // The radius grows linearly with the step; for example, on a 300 px wide view at step 20
        // it is 300 * 200 / 400 = 150 px.
        canvas.drawCircle(x, y, radiusMax * timer * FRAME_RATE / DURATION, paint);
        timer++;
    }

    /** Starts a ripple at the event's point unless one is running. */
    public void startRipple(MotionEvent event) {
        // A tap during a running ripple neither restarts it nor moves it.
        if (!isEnabled() || animationRunning) {
            return;
        }
        radiusMax = Math.max(getWidth(), getHeight());
        x = event.getX();
        y = event.getY();
        animationRunning = true;
        invalidate();
    }

    /** Passes the gesture on as a click or a long click. */
    public void dispatchClick(Boolean longClick) {
        // A null argument counts as a short click, because only Boolean.TRUE selects the long
        // click.
        if (Boolean.TRUE.equals(longClick)) {
            performLongClick();
        } else {
            performClick();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A click is sent only when the detector reports the gesture, and the event still goes on
        // to the layout's own handling.
        if (gestureDetector.onTouchEvent(event)) {
            startRipple(event);
            dispatchClick(Boolean.FALSE);
        }
        return super.onTouchEvent(event);
    }
}
