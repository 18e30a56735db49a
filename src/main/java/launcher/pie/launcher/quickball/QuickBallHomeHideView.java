package launcher.pie.launcher.quickball;

import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * The tab left at the screen edge while the idle ball is hidden. A tap brings the ball back with
 * its menu open; the menu buttons hide it again after acting.
 */
public class QuickBallHomeHideView extends ImageView {
    private WindowManager.LayoutParams mHomeViewParams;

    public QuickBallHomeHideView(Context context) {
        super(context);
    }

    public void setHomeViewParams(WindowManager.LayoutParams params) {
        mHomeViewParams = params;
    }

    public void changerHideView(int id) {
        setImageResource(id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            QuickBallManager manager = QuickBallManager.getInstance();
            manager.removeHomeHideView(getContext());
            manager.createHomeView(getContext());
            manager.setHideViewisMenuOpen(true);
            manager.createMenuView(getContext());
        }
        return true;
    }
}
