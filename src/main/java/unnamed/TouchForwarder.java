package unnamed;

import android.view.View;

/**
 * Hands a long press that started on sourceView over to a popup (drag-to-open): once the press
 * lasts, the view's own gesture is cancelled and later events go to the popup.
 */
public abstract class TouchForwarder {
    public final View sourceView;
    public boolean forwarding;
    private final DispatchRunnable7 trigger = new DispatchRunnable7(11, this);

    protected TouchForwarder(View sourceView) {
        this.sourceView = sourceView;
    }

    public void onDown() {
        sourceView.postDelayed(trigger, android.view.ViewConfiguration.getLongPressTimeout());
    }

    public void clearCallbacks() {
        sourceView.removeCallbacks(trigger);
    }

    /** Opens the popup that takes the events; false when it could not be shown. */
    public abstract boolean startForwarding();
}
