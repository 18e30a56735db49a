/*
 * The floating ball shows its image full size and reports taps to QuickBallManager, which creates
 * or removes the menu. isMenuOpen decides which of the two a tap asks for. The window layout
 * params set through setParams decide which side of the screen the ball is on.
 */
package launcher.pie.launcher.quickball;

import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import launcher.pie.launcher.R;

/**
 * The floating ball. A tap opens the quick ball menu, or closes it while it is open.
 */
public class QuickBallHomeView extends FrameLayout {
    /**
     * Read on each tap; this class never sets it.
     */
    public boolean isMenuOpen;
    private final ImageView mHomeImageView;
    private WindowManager.LayoutParams mParams;

    public QuickBallHomeView(Context context) {
        super(context);
        mHomeImageView = new ImageView(context);
        mHomeImageView.setImageResource(R.drawable.quick_ball_home_close);
        addView(mHomeImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    public WindowManager.LayoutParams getmParams() {
        return mParams;
    }

    public ImageView getHomeImageView() {
        return mHomeImageView;
    }

    public void openMenuImage() {
        mHomeImageView.setImageResource(R.drawable.quick_ball_home_open);
    }

    public void closeMenuImage() {
        mHomeImageView.setImageResource(R.drawable.quick_ball_home_close);
    }

    /** True while the ball's centre lies in the left half of the screen. */
    public boolean quickBallIsLeft() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Missing params count as left. Example: x 400 and width 200 on a 1080 px screen give a
        // centre of 500, which is less than 540, so the ball is on the left.
        return mParams == null || mParams.x + mParams.width / 2 < screenWidth / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting acts; all events are consumed, so down and move start nothing
        // else.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isMenuOpen) {
                QuickBallManager.getInstance().removeMenuView(getContext());
            } else {
                QuickBallManager.getInstance().createMenuView(getContext());
            }
        }
        return true;
    }
}
