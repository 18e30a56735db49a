/*
 * Gesture callbacks for a RippleView: a long press plays a ripple at the touch point and
 * dispatches a click with Boolean.TRUE, while single-tap callbacks only report the event handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import launcher.pie.launcher.views.RippleView;

public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RippleView rippleView;

    public RippleGestureListener(RippleView view) {
        this.rippleView = view;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        // The ripple starts before the click is dispatched, so the click handler runs with the
        // ripple already begun.
        super.onLongPress(motionEvent);
        RippleView ripple = rippleView;
        ripple.startRipple(motionEvent);
        ripple.dispatchClick(Boolean.TRUE);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Returning true tells GestureDetector the tap was handled; nothing else happens on a tap.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
