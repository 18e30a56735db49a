/*
 * Lock button of the quick ball menu. On a finger lift with no menu animation running, it records
 * the "quick_ball_lock" analytics event, shows a long message through c_2.k, and closes the menu.
 * It makes no accessibility call and posts nothing on EventBus. Shared menu state is read from and
 * written to the QuickBallManager singleton.
 */
package launcher.pie.launcher.quickball.menuitem;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.welrovan.theme.store.util.c_2;
import com.umeng.analytics.MobclickAgent;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.quickball.QuickBallManager;

public class LockButton extends ImageView {

    private String TAG = "lockButton";

    public LockButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new Handler();
    }

    public LockButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Handler();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift acts. All other actions are consumed silently.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Same guard as the other menu buttons: a tap is ignored while the open or close
            // animator set runs.
            if(QuickBallManager.getInstance().menuView!=null &&
                    QuickBallManager.getInstance().menuView.getMenuContainer()!=null &&
                    !QuickBallManager.getInstance().menuView.getMenuContainer().MenuViewCloseAnimatorSet.isRunning() &&
                    !QuickBallManager.getInstance().menuView.getMenuContainer().MenuViewOpenAnimatorSet.isRunning()){

                MobclickAgent.onEvent(LauncherApplication.getContext(),"quick_ball_lock");

                c_2.k(LauncherApplication.getContext(),"Planning feature",Toast.LENGTH_LONG).show();
                QuickBallManager.getInstance().removeMenuView(LauncherApplication.getContext());
                // Unlike the back, home and recents buttons, this one also clears the manager's
                // open flag explicitly after removing the menu.
                QuickBallManager.getInstance().setIsMenuOpenFalse();

                // When the hide-view menu flag is set, setHomeViewAlphaHide is called and the flag
                // is reset.
                if(QuickBallManager.getInstance().getHideViewisMenuOpen()){
                    QuickBallManager.getInstance().setHomeViewAlphaHide();
                    QuickBallManager.getInstance().setHideViewisMenuOpen(false);
                }

            }
        }
        // Returning true keeps the gesture on this view.
        return true;
    }
}
