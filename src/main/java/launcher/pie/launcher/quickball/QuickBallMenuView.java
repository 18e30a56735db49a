/*
 * Inflates the quick ball menu layout into itself and hands out its button grid. Every touch that
 * reaches this full-screen view is consumed, and lifting the finger asks the shared manager to
 * remove the menu.
 */
package launcher.pie.launcher.quickball;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import launcher.pie.launcher.R;
import launcher.pie.launcher.quickball.menuitem.QuickBallMenuContainer;

/**
 * The full-screen window of the open quick ball menu. A tap outside the menu closes it.
 */
public class QuickBallMenuView extends FrameLayout {
    public QuickBallMenuView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.quick_ball_menu, this);
    }

    /**
     * Looked up on each call rather than kept in a field.
     */
    public QuickBallMenuContainer getMenuContainer() {
        return findViewById(R.id.quick_ball_menu_container);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift closes the menu, so a finger dragged across the window closes it once, on
        // release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            QuickBallManager.getInstance().removeMenuView(getContext());
        }
        // Claiming the DOWN as well is what makes the later UP arrive here.
        return true;
    }
}
