// Stand-in for AndroidX core's ListViewAutoScrollHelper (not served): while `animating`, scrolls its list each
// frame at a speed that ramps with the RampScroller.
package unnamed;

import android.widget.ListView;

public final class ListAutoScroller {
    public final ScrollTargetView targetView;
    public final ListView listView;
    public final RampScroller scroller = new RampScroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    private int direction;
    private final DispatchRunnable7 frame = new DispatchRunnable7(3, this);

    public ListAutoScroller(ScrollTargetView list) {
        this.targetView = list;
        this.listView = list;
    }

    /** Starts scrolling (direction -1 up, 1 down) at the given speed in px per ms. */
    public void start(int direction, float velocity) {
        this.direction = direction;
        scroller.targetVelocity = direction * velocity;
        if (!animating) {
            animating = true;
            needsReset = true;
            needsCancel = true;
            targetView.postOnAnimation(frame);
        }
    }

    public void stop() {
        if (animating) {
            scroller.requestStop();
        }
    }

    /** The list can still move in the scroll direction. */
    public boolean shouldAnimate() {
        return direction != 0 && listView.canScrollList(direction);
    }
}
