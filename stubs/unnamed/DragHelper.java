// Stand-in for AndroidX customview's ViewDragHelper (under the obfuscated name the sheets and drawers use): slides a
// child view of its parent to a target position, one animation frame at a time.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    public final ViewGroup parent;
    private final OverScroller scroller;
    /** Width of the touch edge, in pixels (20 dp). */
    public int o;
    private View captured;
    private int state = STATE_IDLE;

    public DragHelper(ViewGroup parent) {
        this.parent = parent;
        this.scroller = new OverScroller(parent.getContext());
        this.o = (int) (20 * parent.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Starts sliding child so that its left/top reach the target; false when it is already there. */
    public boolean u(int finalLeft, int finalTop, View child) {
        captured = child;
        int dx = finalLeft - child.getLeft();
        int dy = finalTop - child.getTop();
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            state = STATE_IDLE;
            return false;
        }
        scroller.startScroll(child.getLeft(), child.getTop(), dx, dy, 256);
        state = STATE_SETTLING;
        return true;
    }

    /** Moves the child one step; true while it still has to move. */
    public boolean continueSettle() {
        if (state == STATE_SETTLING && captured != null) {
            boolean more = scroller.computeScrollOffset();
            int dx = scroller.getCurrX() - captured.getLeft();
            int dy = scroller.getCurrY() - captured.getTop();
            if (dx != 0) {
                captured.offsetLeftAndRight(dx);
            }
            if (dy != 0) {
                captured.offsetTopAndBottom(dy);
            }
            if (!more) {
                state = STATE_IDLE;
            }
        }
        return state == STATE_SETTLING;
    }

    public boolean isSettling() {
        return state == STATE_SETTLING;
    }
}
